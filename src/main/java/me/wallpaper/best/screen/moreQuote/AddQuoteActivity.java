/*
 * Screen where the user types a new quote and hands it back to the caller that started it for a
 * result. The back image returns RESULT_CANCELED with an empty intent. The add button rejects
 * empty text with a toast; otherwise it wraps the text in a TextEntry and returns it under
 * resultKey with RESULT_OK.
 */
package me.wallpaper.best.screen.moreQuote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.wallpaper.best.R;
import me.wallpaper.best.base.BaseActivity;
import me.wallpaper.best.event.TextEntry;

public class AddQuoteActivity extends BaseActivity {

    /**
     * Extra key for the returned TextEntry; ListQuoteFragment.onActivityResult reads the result
     * back with this same key.
     */
    public static String resultKey = "result quote";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_quote)
    EditText edtQuote;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quote);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.add_quote));
    }

    @OnClick({R.id.im_back, R.id.btn_add})
    void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.im_back:
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.btn_add:
                // Only a wholly empty field is rejected, so text made only of spaces still passes
                // and is returned.
                if ("".equals(edtQuote.getText().toString())) {
                    Toast.makeText(this, getString(R.string.add_quote_not_empty), Toast.LENGTH_LONG).show();
                    return;
                }
                TextEntry data = new TextEntry();
                data.text = edtQuote.getText().toString();
                intent.putExtra(resultKey, data);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}

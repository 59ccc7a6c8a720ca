/*
 * Lets the user write or pick a quote and returns it to the caller. The screen starts with the
 * text from the "value quote" extra, if there is one, and loads a Vietnamese and an English list
 * of quotes from JSON assets. click hides the keyboard and then does one of four things: opens
 * MoreQuoteActivity, fills the box with a random quote in the device language, or finishes with
 * either the typed text or a cancel result. A quote chosen in MoreQuoteActivity comes back through
 * onActivityResult.
 */
package me.wallpaper.best.screen.selectQuote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import me.wallpaper.best.R;
import me.wallpaper.best.base.BaseActivity;
import me.wallpaper.best.event.TextEntry;
import me.wallpaper.best.screen.moreQuote.MoreQuoteActivity;
import me.wallpaper.best.util.AssetReader;
import me.wallpaper.best.util.IntentExtras;

public class EditQuoteActivity extends BaseActivity {

  @BindView(R.id.edt_quote)
  EditText edtQuote;

  private String initialQuote = "";
  /**
   * Both lists start empty and stay empty when the asset read returns null or an empty string.
   */
  private List<TextEntry> quotesVi = new ArrayList<TextEntry>();
  private List<TextEntry> quotesEn = new ArrayList<TextEntry>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_edit_quote);
    ButterKnife.bind( this);

    initialQuote = getIntent().getStringExtra("value quote");

    if (initialQuote != null) {
      edtQuote.setText(initialQuote);
    }

    String viJson = AssetReader.readFile( this, "quotes", "csvjson_vi.json");
    if (viJson != null && !"".equals(viJson)) {
      // The TypeToken captures the generic List<TextEntry> type, which Gson needs so that it
      // builds TextEntry objects.
      Type type = new TypeToken<List<TextEntry>>() {}.getType();
      quotesVi = new Gson().fromJson(viJson, type);
    }

    String enJson = AssetReader.readFile( this, "quotes", "csvjson_en.json");
    if (enJson != null && !"".equals(enJson)) {
      Type type = new TypeToken<List<TextEntry>>() {}.getType();
      quotesEn = new Gson().fromJson(enJson, type);
    }
  }

  @OnClick({R.id.tv_cancel, R.id.tv_done, R.id.btn_more_quote, R.id.btn_random})
  void click(View view) {
    // Focus is read before the switch, so the keyboard closes whichever button was pressed.
    View viewHide = getCurrentFocus();
    if (viewHide != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(viewHide.getWindowToken(), 0);
    }

    Intent intent = new Intent();


    switch (view.getId()) {
      case R.id.btn_more_quote:
        Intent intentMoreQuote = new Intent(this, MoreQuoteActivity.class);
        // Request code 111 must match the check in onActivityResult.
        startActivityForResult(intentMoreQuote, 111);
        break;
      case R.id.btn_random:
        List<TextEntry> quotes = new ArrayList<>();
        // getDisplayLanguage names the default language in that same language, so only a
        // Vietnamese locale gives this string; every other locale uses the English list.
        if("Tiếng Việt".equals(Locale.getDefault().getDisplayLanguage())){
          quotes.addAll(quotesVi);
        }
        else{
          quotes.addAll(quotesEn);
        }
        Random random = new Random();
        // The chosen list must hold at least one entry, since nextInt needs a positive bound; with
        // three entries the index is 0, 1 or 2.
        int index = random.nextInt(quotes.size());
        String result = quotes.get(index).text;
        edtQuote.setText(result);

        break;
      case R.id.tv_cancel:
        setResult(RESULT_CANCELED, intent);
        finish();
        break;
      case R.id.tv_done:
        // The result uses the same "value quote" key that onCreate reads.
        intent.putExtra("value quote", edtQuote.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 111 && resultCode == RESULT_OK) {
      String quote = data.getStringExtra(IntentExtras.quoteKey);
      // A missing quote extra leaves the box unchanged.
      if (quote != null) {
        edtQuote.setText(quote);
      }
    }
  }
}

/*
 * Shows a list of quotes in one of two modes, picked by a fragment argument. One mode lists the
 * user's own quotes, stored as JSON through QuotePrefs; the other lists a built-in library read
 * from a JSON asset chosen by device language. Tapping copy on a quote puts its text on the
 * clipboard and returns it to the host activity as a result. In own-quotes mode the add row opens
 * AddQuoteActivity, and added or deleted quotes update both the shown list and the stored JSON.
 */
package me.wallpaper.best.screen.moreQuote;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.wallpaper.best.R;
import me.wallpaper.best.adapter.QuoteAdapter;
import me.wallpaper.best.base.BaseFragment;
import me.wallpaper.best.event.ItemList;
import me.wallpaper.best.event.TextEntry;
import me.wallpaper.best.util.AssetReader;
import me.wallpaper.best.util.IntentExtras;
import me.wallpaper.best.util.QuotePrefs;

public class ListQuoteFragment extends BaseFragment {

    @BindView(R.id.rcv_quote)
    RecyclerView rcvQuote;

    @BindView(R.id.lo_add_quote)
    View loAddQuote;

    QuoteAdapter adapter;
    /**
     * Backing list shared with the adapter; the add and delete handlers change it in place, then
     * call notifyDataSetChanged.
     */
    List<TextEntry> quotes = new ArrayList<>();

    private boolean showMyQuotes;

    /**
     * The flag is stored under the same key that onCreateView reads it back from.
     */
    public static ListQuoteFragment newInstance(boolean showMyQuotes) {
        Bundle args = new Bundle();
        args.putBoolean("put data fragment", showMyQuotes);
        ListQuoteFragment fragment = new ListQuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frm_list_quote;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // A new view lists the quotes afresh, not after those of the view before it.
        quotes.clear();
        showMyQuotes = getArguments().getBoolean("put data fragment");
        if (showMyQuotes) {
            // Only this mode makes the add row visible; in library mode its visibility is whatever
            // the layout sets.
            loAddQuote.setVisibility(View.VISIBLE);

            String loaded = QuotePrefs.loadQuote();
            // Stored data is a serialized ItemList whose items fill the list; nothing stored
            // leaves it empty.
            if (loaded != null && !"".equals(loaded)) {
                Gson gson = new Gson();
                ItemList items = gson.fromJson(loaded, ItemList.class);
                quotes.addAll(items.items);
            }

            adapter = new QuoteAdapter(getActivity(), true, quotes);
            rcvQuote.setAdapter(adapter);
        } else {
            // Built-in quote library, chosen by device language
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("vi")) {
                // The asset holds a JSON array of TextEntry objects under the quotes folder; a
                // null or empty read leaves the library empty.
                String data = AssetReader.readFile(getActivity(), "quotes", "csvjson_vi.json");
                if (data != null && !"".equals(data)) {
                    // The TypeToken keeps the generic List<TextEntry> type for Gson, which a plain
                    // List.class would lose.
                    Type type = new TypeToken<List<TextEntry>>() {
                    }.getType();
                    List<TextEntry> libraryQuotes = new Gson().fromJson(data, type);
                    if (libraryQuotes != null) {
                        this.quotes.addAll(libraryQuotes);
                    }
                }
            } else {
                String data = AssetReader.readFile(getActivity(), "quotes", "csvjson_en.json");
                if (data != null && !"".equals(data)) {
                    Type type = new TypeToken<List<TextEntry>>() {
                    }.getType();
                    List<TextEntry> libraryQuotes = new Gson().fromJson(data, type);
                    if (libraryQuotes != null) {
                        this.quotes.addAll(libraryQuotes);
                    }
                }
            }
            adapter = new QuoteAdapter(getContext(), showMyQuotes, quotes);
            rcvQuote.setAdapter(adapter);
        }

        // One listener serves both modes: copy ends the host activity, and delete rewrites
        // QuotePrefs from the current list.
        adapter.listener = new QuoteAdapter.QuoteActionListener() {
            @Override
            public void onCopy(TextEntry quote) {
                ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("text", quote.text));
                Intent intent = new Intent();
                intent.putExtra(IntentExtras.quoteKey, quote.text);
                // The copied text goes back to whoever started the host activity, under
                // IntentExtras.quoteKey.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            @Override
            public void onDelete(TextEntry quote) {
                // remove drops the first entry equal to the given quote by TextEntry's equals; the
                // remaining list then replaces the stored JSON.
                quotes.remove(quote);
                adapter.notifyDataSetChanged();
                Gson gson = new Gson();
                ItemList listJson = new ItemList();
                listJson.items = quotes;
                String json = gson.toJson(listJson);
                QuotePrefs.saveQuote(json);
            }
        };

        return view;
    }

    @Override
    public final void initViews() {
        super.initViews();
    }

    @OnClick(R.id.lo_add_quote)
    void addQuote() {
        Intent intent = new Intent(getContext(), AddQuoteActivity.class);
        // Request code 222 is matched again in onActivityResult.
        startActivityForResult(intent, 222);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            TextEntry addData = (TextEntry) data.getSerializableExtra(AddQuoteActivity.resultKey);
            if (addData != null) {
                // New quotes go first both on screen and in storage, so the two orders agree.
                quotes.add(0, addData);
                adapter.notifyDataSetChanged();
                String loaded = QuotePrefs.loadQuote();
                // With nothing stored yet, a new ItemList holding just this quote is written;
                // otherwise the stored list is read, the quote put first and the whole list
                // written back.
                if (loaded == null || "".equals(loaded)) {
                    Gson gson = new Gson();
                    ItemList items = new ItemList();
                    items.items.add(addData);
                    QuotePrefs.saveQuote(gson.toJson(items));
                } else {
                    Gson gson = new Gson();
                    ItemList items = gson.fromJson(loaded, ItemList.class);
                    items.items.add(0, addData);
                    QuotePrefs.saveQuote(gson.toJson(items));
                }
            }
        }
    }
}

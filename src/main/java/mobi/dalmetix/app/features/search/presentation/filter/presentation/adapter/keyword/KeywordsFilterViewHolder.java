/*
 * Edits a keyword filter as one comma-separated text field. bindModel joins the model's keyword
 * list into the field. getModel first hides the soft keyboard and then splits the current text
 * back into a new list. The context kept from the constructor is used only for the keyboard
 * lookup.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.keyword;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import search.filter.adapter.model.FilterChildViewHolder;
import search.filter.adapter.model.FilterModel;
import search.filter.adapter.model.keywords.KeywordsFilterModel;

import mobi.dalmetix.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeywordsFilterViewHolder extends FilterChildViewHolder {

    @BindView(R.id.eTKeyword)
    public EditText keywordsEditText;

    public Context context;

    public KeywordsFilterViewHolder(final Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindModel(FilterModel model) {
        KeywordsFilterModel keywordsFilterModel = (KeywordsFilterModel) model;

        keywordsEditText.setText(combineKeywords(keywordsFilterModel.keywords));
    }


    /**
     * Puts a comma and a space between items and none after the last, so [cafe, park] gives "cafe,
     * park"; a null or empty list gives an empty string.
     */
    private String combineKeywords(List<String> keywords) {
        StringBuilder finalKeywords = new StringBuilder();
        if (keywords != null) {
            for (int i = 0; i < keywords.size(); i++) {
                finalKeywords.append(keywords.get(i));
                if (i != keywords.size() - 1) {
                    finalKeywords.append(", ");
                }
            }
        }
        return finalKeywords.toString();
    }

    @Override
    public FilterModel getModel() {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(keywordsEditText.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);

        KeywordsFilterModel keywordsFilterModel = new KeywordsFilterModel();
        String currentKeywords = keywordsEditText.getText().toString();
        List<String> keywords;
        // Empty text takes this branch and gives an empty list, because splitting "" would give
        // one empty keyword.
        if(currentKeywords == null || currentKeywords.length() == 0) {
            keywords = new ArrayList<>();
        } else {
            // Lowercases the text, trims its ends and splits on commas with any spaces around
            // them, so " Cafe , Park " becomes [cafe, park]; a trailing comma adds no empty item,
            // and Arrays.asList returns a fixed-size list.
            keywords = Arrays.asList(currentKeywords.toLowerCase().trim().split("\\s*,\\s*"));
        }
        keywordsFilterModel.keywords = keywords;
        return keywordsFilterModel;
    }
}

/*
 * Supplies the pages of a category bottom sheet. The sheet type decides whether there are one or
 * two pages. Each page is a new CauseBottomChipFragment whose arguments carry a chip type, the
 * sheet type and, except on the single page of type 1, the category names. Page titles come from a
 * string array resource read once at construction and indexed by page position.
 */
package app.categories.sheet;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.categories.view.CauseBottomChipFragment;
import mobi.dalmetix.app.R;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the sections.
 */
public final class CategoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must hold at least getCount() entries, since getPageTitle indexes it directly by position.
     */
    public final String[] categoryTitles ;
    public final Context context;
    /**
     * Each getItem call for position 0 or 1 replaces the matching field with the fragment it just
     * created.
     */
    public CauseBottomChipFragment categoriesFragment;
    public CauseBottomChipFragment chipsFragment;
    public final int bottomSheetType;
    public final String[] categories;

    public CategoryPagerAdapter(Context context, FragmentManager fm, String[] categories, int bottomSheetType) {
        super(fm);
        // A null context or fragment manager is rejected through Kotlin's parameter check, which
        // throws.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        if (fm == null) {
            Intrinsics.checkNotNullParameter(fm, "fragmentManager");
            throw null;
        }

        this.context = context;
        this.categories = categories;
        this.bottomSheetType=bottomSheetType;
        this.categoryTitles=context.getResources().getStringArray(R.array.tab_title_category_type);
    }

    @Override
    public int getCount() {
        // Type 0 gives pages 0 and 1, and type 1 gives only page 0. Any other value throws, so the
        // sheet type must be 0 or 1 before the pager asks for a count.
        switch (bottomSheetType){
            case 0:
                return 2;

            case 1:
                return 1;
                default:throw new IllegalStateException("Invalid bottom sheet type");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle;
        switch (position) {
            case 0:
                categoriesFragment = new CauseBottomChipFragment();
                // Set data on the arguments of the fragment
                bundle = new Bundle();
                // With type 1 the sole page uses chip type 1 and gets no category array. With type
                // 0 the first page uses chip type 0 and receives the categories.
                if(bottomSheetType==1){
                    bundle.putInt("chip_type",1);
                    bundle.putInt("bottom_sheet_type",bottomSheetType);
                }
                else {
                    bundle.putInt("chip_type",0);
                    bundle.putInt("bottom_sheet_type",bottomSheetType);
                    bundle.putStringArray("categories", categories);
                }
                categoriesFragment.setArguments(bundle);
                return categoriesFragment;
            case 1:
                chipsFragment = new CauseBottomChipFragment();
                // Set data on the arguments of the fragment
                bundle = new Bundle();
                // Only sheet type 0 reaches position 1, so this second page always pairs chip type
                // 1 with the category array.
                bundle.putInt("chip_type",1);
                bundle.putInt("bottom_sheet_type",bottomSheetType);
                bundle.putStringArray("categories", categories);
                chipsFragment.setArguments(bundle);
                return chipsFragment;
            default:
                throw new IllegalStateException(("Invalid index " + position));
        }
    }
}

/*
 * RecyclerView adapter for the category picker. Each row shows a category name, and the one row
 * whose count is 1 also shows a check icon. Row colors follow the stored theme choice. Tapping a
 * different row moves that count of 1 to it, saves its index in preferences, relaunches
 * MainActivity and closes this screen.
 */
package unnamed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.activity.CategoriesActivity;
import com.ixlerel.goodday.motivationdaily.activity.MainActivity;
import com.ixlerel.goodday.motivationdaily.modal.Categories;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {
    private List<Categories> categories;
    private CategoriesActivity activity;
    /**
     * Holds the most recently inflated row; each new holder overwrites it.
     */
    private View itemView;

    public CategoriesAdapter(CategoriesActivity activity, List<Categories> categoriesList) {
        this.activity = activity;
        this.categories = categoriesList;
    }

    public CategoryViewHolder buildViewHolder(ViewGroup viewGroup, int i) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item_layout, viewGroup, false);
        return new CategoryViewHolder(itemView);
    }

    /**
     * Binds row i. Black or white is chosen on every bind, so a theme change shows once rows are
     * rebound.
     */
    public void bindCategory(final CategoryViewHolder categoryViewHolder, final int i) {
        int colorId;
        if (AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey))) {
            colorId = R.color.black;
        } else {
            colorId = R.color.white;
        }
        categoryViewHolder.titleView.setText(categories.get(i).getName());
        categoryViewHolder.titleView.setTextColor(ContextCompat.getColor(activity, colorId));

        categoryViewHolder.itemRoot.setBackgroundColor(ContextCompat.getColor(activity, colorId));

        categoryViewHolder.iconView.setColorFilter(ContextCompat.getColor(activity, colorId), PorterDuff.Mode.SRC_IN);
        // A count of 1 marks the selected category, and only that row shows the check icon.
        if (categories.get(i).getCount() == 1) {
            categoryViewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            categoryViewHolder.iconView.setVisibility(View.GONE);
        }
        categoryViewHolder.container.setTag(i);
        categoryViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when a category index is stored and it differs from i. Tapping the row
                // that is already selected, or any row while nothing is stored, does nothing. For
                // example, with "2" stored and a tap on row 5, every count goes to 0, row 5 gets 1
                // and "5" is stored.
                if (PreferenceStore.getString(activity, PreferenceStore.categoriesIdKey) != null && !PreferenceStore.getString(activity, PreferenceStore.categoriesIdKey).equals(String.valueOf(i))) {
                    for (int j = 0; j < categories.size(); j++) {
                        categories.get(j).setCount(0);
                    }
                    categories.get(i).setCount(1);
                    PreferenceStore.putString(activity, PreferenceStore.categoriesIdKey, String.valueOf(i));

                    // Redraws the rows so the check moves. MainActivity is then started with
                    // CLEAR_TOP and NEW_TASK, and this activity is finished.
                    notifyDataSetChanged();
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();

                }
            }
        });
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        bindCategory(categoryViewHolder, i);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    /**
     * The row count tracks the shared list, so any change to that list needs notifyDataSetChanged.
     */
    @Override
    public int getItemCount() {

        return categories.size();
    }

    /**
     * Caches the row's views so binding does no lookups.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private RelativeLayout container;
        private View itemRoot;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.cat_name_text);
            container = itemView.findViewById(R.id.checkContainer);
            iconView = itemView.findViewById(R.id.btn_cat_check);
            itemRoot = itemView.findViewById(R.id.category_item_root);
        }
    }
}

/*
 * RecyclerView adapter for the theme grid. Each row loads its image by drawable name through Glide
 * and shows a check icon only when the shake preference is on. In shake mode, tapping a row
 * toggles its selected flag between 0 and 1 within count limits, tells the listener and redraws
 * that row. Outside shake mode, tapping only reports the position with false.
 */
package unnamed;

import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixlerel.goodday.motivationdaily.R;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    private FragmentActivity activity;
    private OnThemeSelectedListener listener;
    private View itemView;
    /**
     * Public and shared with the caller, so selected flags set here are visible through it.
     */
    public ArrayList<ThemeItem> themes;

    /**
     * Told the tapped position and whether that theme is now selected.
     */
    public interface OnThemeSelectedListener {
        void onSelectionChanged(int position, boolean isSelect);
    }

    public ThemeAdapter(FragmentActivity activity, OnThemeSelectedListener listener, ArrayList<ThemeItem> themes) {
        this.activity = activity;
        this.themes = themes;
        this.listener = listener;
    }

    public ThemeViewHolder buildViewHolder(ViewGroup viewGroup, int i) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_theme, viewGroup, false);
        return new ThemeViewHolder(itemView);
    }

    public void bindTheme(ThemeViewHolder themeViewHolder, int position) {
        Resources resources = activity.getResources();
        // Resolves the theme's drawable name to a resource id at bind time.
        int drawableId = resources.getIdentifier(themes.get(position).getDrawableName(), "drawable", activity.getPackageName());
        resources.getDrawable(drawableId);
        Glide.with(activity).load(Integer.valueOf(drawableId)).into(themeViewHolder.themeImage);
        // The check icon appears only in shake mode. Its image follows the selected flag: 0 is
        // unchecked and any other value is checked.
        if (PreferenceStore.getBoolean(activity, PreferenceStore.isShakeKey)) {
            themeViewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            themeViewHolder.checkIcon.setVisibility(View.GONE);
        }
        if (themes.get(position).getSelected() == 0) {
            themeViewHolder.checkIcon.setImageResource(R.drawable.ic_uncheckshake);
        } else {
            themeViewHolder.checkIcon.setImageResource(R.drawable.ic_check_shake);
        }
        themeViewHolder.checkContainer.setTag(position);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder themeViewHolder, int position) {
        bindTheme(themeViewHolder, position);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    /**
     * Inner holder, so its click handler can use the adapter's themes and listener.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        private ImageView themeImage;
        private RelativeLayout checkContainer;
        private ImageView checkIcon;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            themeImage = itemView.findViewById(R.id.theme_imageview);
            checkContainer = itemView.findViewById(R.id.theme_check_container);
            checkIcon = itemView.findViewById(R.id.btn_theme_check);
            // The listener is set once per holder and reads getAdapterPosition at click time, so
            // it follows the holder as it is rebound to other rows.
            checkContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreferenceStore.getBoolean(activity, PreferenceStore.isShakeKey)) {
                        if (themes.get(getAdapterPosition()).getSelected() == 0) {
                            // Selecting is allowed while at most 6 themes are selected: with 6 a
                            // seventh is added, while with 7 the tap is refused.
                            if (!isSelectionAbove(6)) {
                                themes.get(getAdapterPosition()).setSelected(1);
                                if (listener != null) {
                                    listener.onSelectionChanged(getAdapterPosition(), themes.get(getAdapterPosition()).getSelected() == 1);
                                }
                                // Redraws only this row so its check image changes.
                                notifyItemChanged(getAdapterPosition());
                            } else {
                                Toast.makeText(activity, "Maximum 4 theme select for shake", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Deselecting needs more than 2 selected: with 3, one can be cleared
                            // to leave 2, while with 2 the tap is refused.
                            if (isSelectionAbove(2)) {
                                themes.get(getAdapterPosition()).setSelected(0);
                                if (listener != null) {
                                    listener.onSelectionChanged(getAdapterPosition(), themes.get(getAdapterPosition()).getSelected() == 1);
                                }
                                notifyItemChanged(getAdapterPosition());
                            } else {
                                Toast.makeText(activity, "Minimum 2 theme select for shake", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Outside shake mode nothing is toggled; the listener just hears the
                        // tapped position with false.
                        if (listener != null) {
                            listener.onSelectionChanged(getAdapterPosition(), false);
                        }
                    }
                }
            });
        }

    }

    /**
     * Counts the themes whose flag is 1 and reports whether that total is strictly greater than
     * count.
     */
    private boolean isSelectionAbove(int count) {
        int countSelected = 0;
        for (int i = 0; i < themes.size(); i++) {
            if (themes.get(i).getSelected() == 1) {
                countSelected++;
            }
        }
        return countSelected > count;
    }

}

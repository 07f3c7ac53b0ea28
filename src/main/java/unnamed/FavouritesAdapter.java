/*
 * RecyclerView adapter for the favourite quotes screen. Each row shows the quote text, with " -
 * author" appended when an author is set, plus a source line, all colored black or white by the
 * stored theme. Tapping the heart unfavourites a quote: it gets authorId 0, leaves the list, is
 * matched by quote id in MainActivity.quotes and is written through MotivationDbHelper. Tapping
 * the row opens FavouriteViewActivity at that position with the whole list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.activity.FavouriteActivity;
import com.ixlerel.goodday.motivationdaily.activity.FavouriteViewActivity;
import com.ixlerel.goodday.motivationdaily.activity.MainActivity;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import java.util.ArrayList;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouriteViewHolder> {

    private FavouriteActivity activity;
    private ArrayList<Quotes> quotes;
    private View itemView;
    /**
     * Database helper used to save favourite changes; it is created once per adapter.
     */
    private MotivationDbHelper favouriteStore;
    private TextView emptyView;
    private RecyclerView recyclerView;

    public FavouritesAdapter(FavouriteActivity activity, ArrayList<Quotes> quotes, TextView emptyView, RecyclerView recyclerView) {
        this.activity = activity;
        this.quotes = quotes;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;

        favouriteStore = new MotivationDbHelper(activity);
    }

    @SuppressLint("SetTextI18n")
    public void bindQuote(FavouriteViewHolder favouriteViewHolder, final int i) {

        int colorId;
        if (AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey))) {
            colorId = R.color.black;
        } else {
            colorId = R.color.white;
        }
        // TextUtils.isEmpty treats null and "" alike, so either case shows the bare text.
        if (!TextUtils.isEmpty(quotes.get(i).getAuthor())) {
            favouriteViewHolder.quoteText.setText(quotes.get(i).getText() + "\n - " + quotes.get(i).getAuthor());
        } else {
            favouriteViewHolder.quoteText.setText(quotes.get(i).getText());
        }

        favouriteViewHolder.iconView.setColorFilter(ContextCompat.getColor(activity, colorId), PorterDuff.Mode.SRC_IN);
        favouriteViewHolder.quoteText.setTextColor(ContextCompat.getColor(activity, colorId));
        favouriteViewHolder.dateText.setTextColor(ContextCompat.getColor(activity, colorId));
        favouriteViewHolder.itemRoot.setBackgroundColor(ContextCompat.getColor(activity, colorId));
        // The source is appended directly after the dateBy string resource.
        favouriteViewHolder.dateText.setText(activity.getResources().getString(R.string.dateBy) + quotes.get(i).getSource());

        favouriteViewHolder.iconView.setTag(i);
        favouriteViewHolder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the last quote is removed, the empty message replaces the list before the
                // removal happens.
                if (quotes.size() == 1) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // authorId serves as the favourite flag here. Setting it to 0 clears the flag
                // before the quote leaves the list and is saved.
                quotes.get(i).setAuthorId(0);
                removeFavourite(quotes.remove(i));
            }
        });
        favouriteViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FavouriteViewActivity.class);
                intent.putExtra("isFrom", "Fav");
                // The receiver gets the start position plus the full list, so it can page through
                // all favourites.
                intent.putExtra("pos", i);
                intent.putParcelableArrayListExtra("array", quotes);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder favouriteViewHolder, int i) {
        bindQuote(favouriteViewHolder, i);
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return buildViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * Static holder caching the row's text, icon, click container and root views.
     */
    public static class FavouriteViewHolder extends RecyclerView.ViewHolder {
        private TextView quoteText;
        private TextView dateText;
        private ImageView iconView;
        private RelativeLayout container;
        private View itemRoot;

        public FavouriteViewHolder(View itemView) {
            super(itemView);
            quoteText = itemView.findViewById(R.id.quote_text_view);
            dateText = itemView.findViewById(R.id.date_text_view);
            iconView = itemView.findViewById(R.id.btn_fav_btn);
            container = itemView.findViewById(R.id.checkContainer);
            itemRoot = itemView.findViewById(R.id.category_item_root);
        }

    }

    public FavouriteViewHolder buildViewHolder(ViewGroup viewGroup, int i) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favourite_item_layout, viewGroup, false);
        return new FavouriteViewHolder(itemView);
    }

    /**
     * Copies the removed quote's authorId onto every entry in MainActivity.quotes with the same
     * quote id, so the main screen matches, then saves the quote and redraws this list. The copy
     * step is skipped when the quote is null or the shared list is null or empty.
     */
    public void removeFavourite(Quotes quote) {
        if (quote != null) {
            if (MainActivity.quotes != null && MainActivity.quotes.size() > 0) {
                for (Quotes quotes : MainActivity.quotes) {
                    if (quotes.getQuoteId() == quote.getQuoteId()) {
                        quotes.setAuthorId(quote.getAuthorId());
                    }
                }
            }
        }
        favouriteStore.updateFavourite(quote);
        // Full refresh, since a removal shifts every later position.
        notifyDataSetChanged();
    }
}

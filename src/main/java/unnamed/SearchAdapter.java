/*
 * RecyclerView adapter for quote search on MainActivity. It keeps the full list and a filtered
 * list. filter rebuilds the filtered list by a case-insensitive substring match on quote text and
 * switches between the list and an empty message. Rows show text, author and source, plus a heart
 * that reflects authorId 1. Users without a purchase can only favourite a limited number of
 * quotes. Tapping a row hides the keyboard and then reopens MainActivity at that quote.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.activity.MainActivity;
import com.ixlerel.goodday.motivationdaily.activity.PaidSelectionActivity;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import java.util.ArrayList;
import java.util.Locale;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.QuoteViewHolder> {

    private MainActivity activity;
    /**
     * What the rows display; each call to filter replaces this reference with a new list.
     */
    private ArrayList<Quotes> filteredQuotes;
    private ArrayList<Quotes> allQuotes;
    private View itemView;
    /**
     * Database helper used to count and save favourites.
     */
    private MotivationDbHelper favouriteStore;
    private TextView emptyView;
    private RecyclerView recyclerView;

    public SearchAdapter(MainActivity activity, ArrayList<Quotes> filterQuotes, TextView emptyView, RecyclerView recyclerView) {
        this.activity = activity;
        favouriteStore = new MotivationDbHelper(this.activity);
        this.filteredQuotes = filterQuotes;
        // Both fields start as the same list. Because filter assigns a fresh list to
        // filteredQuotes, allQuotes keeps the full set to search again.
        this.allQuotes = this.filteredQuotes;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public QuoteViewHolder buildViewHolder(ViewGroup viewGroup, int i) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quote_item_layout, viewGroup, false);
        return new QuoteViewHolder(itemView);
    }

    /**
     * Every step runs inside one try block, so any exception while binding is printed and the row
     * is left as far as it got.
     */
    public void bindQuote(QuoteViewHolder quoteViewHolder, final int position) {

        try {
            if (!TextUtils.isEmpty(filteredQuotes.get(position).getAuthor())) {
                quoteViewHolder.quoteText.setText(filteredQuotes.get(position).getText() + "\n - " + filteredQuotes.get(position).getAuthor());
            } else {
                quoteViewHolder.quoteText.setText(filteredQuotes.get(position).getText());
            }
            Log.e("QuotesSize>>", "" + filteredQuotes.get(position).getSource());
            // The source line is hidden when there is no source, so rows without one show no bare
            // label.
            if (!TextUtils.isEmpty(filteredQuotes.get(position).getSource())) {
                quoteViewHolder.dateText.setVisibility(View.VISIBLE);
                quoteViewHolder.dateText.setText(activity.getResources().getString(R.string.dateBy) + filteredQuotes.get(position).getSource());
            } else {

                quoteViewHolder.dateText.setVisibility(View.GONE);
            }

            // authorId 1 means favourited and shows the filled heart; any other value shows the
            // outline.
            if (filteredQuotes.get(position).getAuthorId() == 1) {
                quoteViewHolder.iconView.setImageResource(R.drawable.ic_favorite_black_24dp);
            } else {
                quoteViewHolder.iconView.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            }
            quoteViewHolder.iconView.setTag(position);
            quoteViewHolder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A quote that is not favourited is favourited directly for users whose stored
                    // purchase type is 1 or more. Other users may favourite only while the
                    // database holds fewer than 3 favourites: with 2 the third is saved, while
                    // with 3 PaidSelectionActivity opens instead. Unfavouriting is never limited.
                    if (filteredQuotes.get(position).getAuthorId() == 0) {
                        if (PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.inAppPurchaseTypeKey) < 1) {
                            if (favouriteStore.getFavouriteQuotes().size() < 3) {
                                filteredQuotes.get(position).setAuthorId(1);
                                favouriteStore.updateFavourite(filteredQuotes.get(position));
                                notifyDataSetChanged();
                            } else {
                                activity.startActivity(new Intent(activity, PaidSelectionActivity.class));
                            }
                        } else {
                            filteredQuotes.get(position).setAuthorId(1);
                            favouriteStore.updateFavourite(filteredQuotes.get(position));
                            notifyDataSetChanged();
                        }
                    } else {
                        filteredQuotes.get(position).setAuthorId(0);
                        favouriteStore.updateFavourite(filteredQuotes.get(position));
                        notifyDataSetChanged();
                    }

                }
            });
            quoteViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the soft keyboard when a view holds focus, using that view's window
                    // token.
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                    // The launch waits 70 ms after the keyboard hide. pos refers to the filtered
                    // list passed as array, not to the full list.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("isFrom", "Search");
                            intent.putExtra("pos", position);
                            intent.putParcelableArrayListExtra("array", filteredQuotes);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
                        }
                    }, 70);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder quoteViewHolder, int position) {
        bindQuote(quoteViewHolder, position);
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    /**
     * Counts the filtered list, not the full one.
     */
    @Override
    public int getItemCount() {
        return filteredQuotes.size();
    }

    /**
     * Inner holder whose field initializers read itemView. They run after super(itemView) returns,
     * so itemView is already set.
     */
    public class QuoteViewHolder extends RecyclerView.ViewHolder {
        private TextView quoteText =  itemView.findViewById(R.id.quote_text_view);
        private TextView dateText = itemView.findViewById(R.id.date_text_view);
        private ImageView iconView = itemView.findViewById(R.id.btn_fav_btn);
        private RelativeLayout container = itemView.findViewById(R.id.checkContainer);

        public QuoteViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Lowercases the query with the default locale and matches it against each quote's lowercased
     * text only; authors are not searched. An empty query restores every quote. For example,
     * "hope" matches "Hope wins" but not a quote whose only link to the word is an author named
     * Hope.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        filteredQuotes = new ArrayList<>();
        if (charText.length() == 0) {
            filteredQuotes.addAll(allQuotes);
        } else {

            for (Quotes quotes : allQuotes) {
                if (quotes.getText().toLowerCase(Locale.getDefault()).contains(charText)) {
                    filteredQuotes.add(quotes);
                }
            }
        }
        // Shows the list when anything matched, and the empty message otherwise.
        if (filteredQuotes.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();
    }
}

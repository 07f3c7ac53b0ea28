/*
 * Renders one quote into a full layout and a short layout, styles both from the selected theme,
 * and turns the capture area into a JPEG for sharing or saving. onCreateView reads the quote back
 * from the arguments, calls bindViews to fill and theme every view, then attaches an upward-swipe
 * listener that runs the activity's share animation. shareQuoteImage and saveQuoteToGallery both
 * show the overlays, wait 200 ms, snapshot captureArea through captureQuoteBitmap, write the file
 * and hide the overlays again in a finally block. The static pendingSave flag lets a save be
 * deferred until a visible page resumes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.activity.FavouriteViewActivity;
import com.ixlerel.goodday.motivationdaily.activity.SaveGalleryActivity;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lint's ValidFragment check is silenced because the fragment takes its quote through a
 * constructor argument; the framework recreates it through the empty constructor, and the quote
 * comes back from the arguments.
 */
@SuppressLint("ValidFragment")
public class QuoteShareFragment extends Fragment {
/**
 * Set by the argument constructor but overwritten from the arguments bundle in onCreateView, so
 * after recreation the bundle is what counts.
 */
Quotes quote;
private View rootView;
private RelativeLayout swipeArea, captureArea;
/**
 * The A/B and C/D pairs hold the same text; bindViews shows one member of each pair depending on
 * whether the theme is dark. quoteLineOne, quoteLineTwo and shortLineOne are null unless a
 * category 5 quote was split at ':' successfully, and the theme code tests them for that.
 */
private TextView quoteTextA, quoteTextB, quoteTextC, quoteTextD, authorTextA, authorTextB, loadingLabel,
        shortTextA, shortTextB, shortAuthor, quoteLineOne, shortLineOne, quoteLineOneShadow, shortLineTwo,
        quoteLineTwo, quoteLineTwoShadow;
/**
 * Static, so every instance shares it: the pager's current page runs saveQuoteToGallery when it
 * resumes and clears the flag.
 */
public static boolean pendingSave = false;
/**
 * bindViews toggles these by category: category 5 shows authorLayout, shareRowLayout and
 * shortAuthorLayout, other categories show the plain and short quote layouts.
 */
LinearLayout plainQuoteLayout, authorLayout, plainAuthorLayout, shareRowLayout, actionRowLayout, shortQuoteLayout,
        shortAuthorLayout;
/**
 * Drawn with the theme background and shown only while a capture is in progress.
 */
private RelativeLayout overlaySecondary, overlayPrimary;
private int themeId;

/**
 * Leaves the arguments unset, so a "quote" parcelable must be put into the arguments before the
 * view is created, since onCreateView reads it without a check.
 */
public QuoteShareFragment() {
}

public QuoteShareFragment(Quotes quote) {
    this.quote = quote;
    Bundle arguments = new Bundle();
    // The key "quote" must match the one onCreateView reads.
    arguments.putParcelable("quote", quote);
    setArguments(arguments);
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // rootView has to be inflated before bindViews, because every lookup there goes through it.
    quote = getArguments().getParcelable("quote");
    // Inflated with a null parent, so it is not attached here; the framework adds the returned
    // view to the container.
    rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_quote_share, null);
    bindViews(getActivity());
    // swipeArea is only assigned inside bindViews, so the detector must be built after that call.
    SwipeGestureDetector swipeGestureDetector = new SwipeGestureDetector(swipeArea);
    swipeGestureDetector.setOnSwipeListener(new SwipeGestureDetector.OnSwipeListener() {
        @Override
        public void onSwipe(View view, SwipeGestureDetector.SwipeDirection swipeDirection) {
            // Only upward swipes start the share animation; every other direction is ignored.
            if (swipeDirection == SwipeGestureDetector.SwipeDirection.BOTTOM_TO_TOP) {
                // The animation changes views, so it is posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FavouriteViewActivity.shareWithAnimation(getActivity(), actionRowLayout);
                    }
                });
            }
        }
    });
    return rootView;
}

/**
 * Turns on the view's drawing cache, builds a bitmap from it and turns the cache off again, so it
 * captures whatever captureArea draws at that moment.
 */
private Bitmap captureQuoteBitmap() {
    captureArea.setDrawingCacheEnabled(true);
    Bitmap bm = Bitmap.createBitmap(captureArea.getDrawingCache());
    captureArea.setDrawingCacheEnabled(false);
    return bm;
}

/**
 * With isForInstagram set, the image goes straight to one hard-coded app package, or to that app's
 * store page when it is missing; otherwise the custom chooser from shareImageFile is used.
 */
public void shareQuoteImage(final boolean isForInstagram) {
    AppUtils.showLoadingDialog(getActivity());
    overlayPrimary.setVisibility(View.VISIBLE);
    overlaySecondary.setVisibility(View.VISIBLE);
    loadingLabel.setVisibility(View.VISIBLE);
    // Shows the overlays and requests a redraw before the delayed capture runs.
    rootView.invalidate();
    // The 200 ms delay gives the overlays and dialog a frame to draw before the snapshot. new
    // Handler() binds to the calling thread's looper, so this must be called from a thread that
    // has one, such as the main thread.
    new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
            // The file has a fixed name, ".cache.jpg", under the app's external Android/data cache
            // folder, so each share overwrites the previous image.
            String path = "/Android/data/" + getActivity().getPackageName() + "/cache/";
            String destinationString = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path);
            File destination = new File(destinationString);
            // mkdirs' result is not checked; if the folder cannot be made, opening the
            // FileOutputStream throws and the catch reports it.
            if (!destination.exists()) {
                destination.mkdirs();
            }
            File f = new File(destinationString, ".cache" + ".jpg");
            try {
                Bitmap b = captureQuoteBitmap();
                FileOutputStream fos;
                fos = new FileOutputStream(f);
                // Quality 100 is the highest JPEG quality setting.
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                Uri bmUri = Uri.fromFile(f);
                if (isForInstagram) {
                    // A null launch intent means the package is not installed, which sends the
                    // user to its store page instead.
                    Intent shareIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    if (shareIntent != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setPackage("com.instagram.android");
                        try {
                            // The file is copied into MediaStore and the returned content URI is
                            // passed on. If that insert throws FileNotFoundException, the extra is
                            // skipped but the intent is still started.
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bmUri.getPath(), "", "Share Quote")));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        intent.setType("image/jpeg");
                        startActivity(intent);
                    } else {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        marketIntent.setData(Uri.parse("market://details?id=com.instagram.android"));
                        startActivity(marketIntent);
                    }
                } else {
                    // All other targets go through the chooser built from the file URI.
                    shareImageFile(getActivity(), bmUri);
                }
            } catch (Exception e) {
                // Any failure, including a failed write, is logged and told to the user.
                e.printStackTrace();
                Toast.makeText(getActivity(), "Image could not be shared.", Toast.LENGTH_SHORT).show();
            } finally {
                // Runs on success and on failure, so the overlays and loading dialog never stay on
                // screen.
                overlaySecondary.setVisibility(View.GONE);
                loadingLabel.setVisibility(View.GONE);
                overlayPrimary.setVisibility(View.GONE);
                AppUtils.dismissLoadingDialog();
            }
        }
    }, 200);
}

/**
 * Uses the same capture as shareQuoteImage but writes to a public GoodDayQuotes folder with a
 * timestamped name. No loading dialog is shown, and a failure is only logged.
 */
public void saveQuoteToGallery() {
    overlayPrimary.setVisibility(View.VISIBLE);
    overlaySecondary.setVisibility(View.VISIBLE);
    loadingLabel.setVisibility(View.VISIBLE);
    new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
            String existedPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GoodDayQuotes";
            File destination = new File(existedPath);
            if (!destination.exists()) {
                destination.mkdirs();
            }
            // Seconds since the epoch: 1234567890123 ms gives "1234567890" and the file
            // Good_Day_Quotes_1234567890.jpg. Two saves within the same second get the same name.
            String currentTime = String.valueOf(System.currentTimeMillis() / 1000L);
            String filename = "Good_Day_Quotes_" + currentTime + ".jpg";
            File file = new File(existedPath, filename);
            try {
                Bitmap b = captureQuoteBitmap();
                FileOutputStream fos = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // The scan broadcast makes the new file visible to gallery apps.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contenturi = Uri.fromFile(file);
                mediaScanIntent.setData(contenturi);
                getActivity().sendBroadcast(mediaScanIntent);

                Toast.makeText(getActivity(), "Image save to gallary.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                overlaySecondary.setVisibility(View.GONE);
                overlayPrimary.setVisibility(View.GONE);
                loadingLabel.setVisibility(View.GONE);
            }
        }
    }, 200);
}

public void shareImageFile(Context context, Uri uri) {
    PackageManager pm = context.getPackageManager();
    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
    sendIntent.setType("image/*");
    // Flags 0 means no extra filtering of the matching activities.
    List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
    List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
    // The first entry becomes the chooser target, the second is listed among the initial intents
    intentList.add(createSaveGalleryIntent(getActivity()));
    intentList.add(createSaveGalleryIntent(getActivity()));
    for (int i = 0; i < resInfo.size(); i++) {
        ResolveInfo ri = resInfo.get(i);
        String packageName = ri.activityInfo.packageName;
        Intent intent = new Intent();
        // The explicit component makes each entry open exactly that activity.
        intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
        intent.setPackage(packageName);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.getIconResource()));
    }
    // remove(0) also shortens the list, so the entry used as the target is not repeated among the
    // extras.
    Intent openInChooser = Intent.createChooser(intentList.remove(0), "Share");
    LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
    openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
    startActivity(openInChooser);
}

/**
 * The Intent is built from the given context, but the slide transition is applied to the
 * fragment's activity when the intent is built, not when it is launched. The entry carries the
 * extra "isfav" set to true and the app's save icon and label.
 */
private LabeledIntent createSaveGalleryIntent(Context context) {
    Intent intent = new Intent(context, SaveGalleryActivity.class);
    intent.putExtra("isfav", true);
    getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    return new LabeledIntent(intent, "com.ixlerel.goodday.motivationdaily", "Save to gallery", R.drawable.ic_save);
}

@Override
public void onResume() {
    super.onResume();
    // getUserVisibleHint limits the deferred save to the page the user can see. The flag is
    // cleared right after the save is scheduled, and the save itself runs 200 ms later.
    if (pendingSave && getUserVisibleHint()) {
        saveQuoteToGallery();
        pendingSave = false;
    }
}

/**
 * Fills the full layout first, then the short layout, each split by category, and finally applies
 * the theme font, colour and pair visibility to everything found. The activity parameter supplies
 * the assets and colours.
 */
public void bindViews(final Activity activity) {
    // Reads the same preference as the theme lookups below; theme 4 leaves off the ';' after the
    // heading.
    themeId = PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey);

    plainQuoteLayout = rootView.findViewById(R.id.plainQuoteLayout);
    authorLayout = rootView.findViewById(R.id.authorLayout);
    plainAuthorLayout = rootView.findViewById(R.id.plainAuthorLayout);
    shareRowLayout = rootView.findViewById(R.id.shareRowLayout);
    actionRowLayout = rootView.findViewById(R.id.actionRowLayout);

    // Category 5 text has the form "heading:body" and is shown as a heading plus a body.
    if (quote.getCategoryId() == 5) {
        plainQuoteLayout.setVisibility(View.GONE);
        authorLayout.setVisibility(View.VISIBLE);
        plainAuthorLayout.setVisibility(View.GONE);
        shareRowLayout.setVisibility(View.VISIBLE);

        try {
            // Text is split at ':' into a heading and the quote itself
            String str = quote.getText();
            // "Focus: Do one thing" gives the heading "Focus;" (or "Focus" in theme 4) and the body
            // " Do one thing", leading space kept. "A:B:C" shows only "A" and "B". Text with no
            // ':' fails at separated[1] and drops into the catch.
            String[] separated = str.split(":");

            quoteLineOne = rootView.findViewById(R.id.quoteLineOneA);
            if (themeId == 4) {
                quoteLineOne.setText(separated[0]);
            } else {
                quoteLineOne.setText(separated[0] + ";");
            }

            quoteLineOneShadow = rootView.findViewById(R.id.quoteLineOneB);
            if (themeId == 4) {
                quoteLineOneShadow.setText(separated[0]);
            } else {
                quoteLineOneShadow.setText(separated[0] + ";");
            }

            quoteLineTwo = rootView.findViewById(R.id.quoteLineTwoA);
            if (themeId == 4) {
                quoteLineTwo.setText(separated[0]);
            } else {
                quoteLineTwo.setText(separated[0] + ";");
            }

            quoteLineTwoShadow = rootView.findViewById(R.id.quoteLineTwoB);
            if (themeId == 4) {
                quoteLineTwoShadow.setText(separated[0]);
            } else {
                quoteLineTwoShadow.setText(separated[0] + ";");
            }

            quoteTextA = rootView.findViewById(R.id.quoteFullTextA);
            // separated[1] is the body.
            quoteTextA.setText(separated[1]);
            quoteTextB = rootView.findViewById(R.id.quoteFullTextB);
            quoteTextB.setText(separated[1]);

            quoteTextC = rootView.findViewById(R.id.quoteFullTextC);
            quoteTextC.setText(separated[1]);
            quoteTextD = rootView.findViewById(R.id.quoteFullTextD);
            quoteTextD.setText(separated[1]);

            authorTextA = rootView.findViewById(R.id.quoteAuthorA);
            authorTextB = rootView.findViewById(R.id.quoteAuthorB);
            // A non-empty author is shown with a "- " prefix, so "X" becomes "- X"; an empty or
            // null author hides both author views.
            if (!TextUtils.isEmpty(quote.getAuthor())) {
                authorTextA.setVisibility(View.VISIBLE);
                authorTextA.setText("- " + quote.getAuthor());

                authorTextB.setVisibility(View.VISIBLE);
                authorTextB.setText("- " + quote.getAuthor());
            } else {
                authorTextA.setVisibility(View.GONE);
                authorTextB.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Hides the heading views and shows the whole text as the body. quoteLineOne and
            // quoteLineTwo are then set to null so the theme code skips heading styling; the
            // shadow fields keep their references.
            quoteLineOne = rootView.findViewById(R.id.quoteLineOneA);
            quoteLineOne.setVisibility(View.GONE);

            quoteLineOneShadow = rootView.findViewById(R.id.quoteLineOneB);
            quoteLineOneShadow.setVisibility(View.GONE);

            quoteLineTwo = rootView.findViewById(R.id.quoteLineTwoA);
            quoteLineTwo.setVisibility(View.GONE);

            quoteLineTwoShadow = rootView.findViewById(R.id.quoteLineTwoB);
            quoteLineTwoShadow.setVisibility(View.GONE);
            quoteLineOne = null;
            quoteLineTwo = null;

            quoteTextA = rootView.findViewById(R.id.quoteFullTextA);
            quoteTextA.setText(quote.getText());
            quoteTextB = rootView.findViewById(R.id.quoteFullTextB);
            quoteTextB.setText(quote.getText());

            quoteTextC = rootView.findViewById(R.id.quoteFullTextC);
            quoteTextC.setText(quote.getText());
            quoteTextD = rootView.findViewById(R.id.quoteFullTextD);
            quoteTextD.setText(quote.getText());

            authorTextA = rootView.findViewById(R.id.quoteAuthorA);
            authorTextB = rootView.findViewById(R.id.quoteAuthorB);
            if (!TextUtils.isEmpty(quote.getAuthor())) {
                authorTextA.setVisibility(View.VISIBLE);
                authorTextA.setText("- " + quote.getAuthor());

                authorTextB.setVisibility(View.VISIBLE);
                authorTextB.setText("- " + quote.getAuthor());
            } else {
                authorTextA.setVisibility(View.GONE);
                authorTextB.setVisibility(View.GONE);
            }
        }
    } else {
        // The heading fields are never assigned in this branch, so they stay null and are skipped
        // by the theme code.
        plainQuoteLayout.setVisibility(View.VISIBLE);
        authorLayout.setVisibility(View.GONE);
        plainAuthorLayout.setVisibility(View.VISIBLE);
        shareRowLayout.setVisibility(View.GONE);

        quoteTextA = rootView.findViewById(R.id.plainQuoteTextA);
        quoteTextA.setText(quote.getText());
        quoteTextB = rootView.findViewById(R.id.plainQuoteTextB);
        quoteTextB.setText(quote.getText());

        quoteTextC = rootView.findViewById(R.id.plainQuoteTextC);
        quoteTextC.setText(quote.getText());
        quoteTextD = rootView.findViewById(R.id.plainQuoteTextD);
        quoteTextD.setText(quote.getText());

        authorTextA = rootView.findViewById(R.id.plainQuoteAuthorA);
        authorTextB = rootView.findViewById(R.id.plainQuoteAuthorB);
        if (!TextUtils.isEmpty(quote.getAuthor())) {
            authorTextA.setVisibility(View.VISIBLE);
            authorTextA.setText("- " + quote.getAuthor());

            authorTextB.setVisibility(View.VISIBLE);
            authorTextB.setText("- " + quote.getAuthor());
        } else {
            authorTextA.setVisibility(View.GONE);
            authorTextB.setVisibility(View.GONE);
        }
    }

    // onCreateView attaches the swipe detector to this view.
    swipeArea = rootView.findViewById(R.id.quoteShareSwipeLayout);

    overlayPrimary = rootView.findViewById(R.id.overlayMainA);

    shortQuoteLayout = rootView.findViewById(R.id.shortQuoteLayout);
    shortAuthorLayout = rootView.findViewById(R.id.shortAuthorLayout);

    // Repeats the same split for the short layout, which has one heading pair and one body pair.
    if (quote.getCategoryId() == 5) {
        shortQuoteLayout.setVisibility(View.GONE);
        shortAuthorLayout.setVisibility(View.VISIBLE);

        try {
            String str = quote.getText();
            String[] separated = str.split(":");

            shortLineOne = rootView.findViewById(R.id.shortLineOne);
            if (themeId == 4) {
                shortLineOne.setText(separated[0]);
            } else {
                shortLineOne.setText(separated[0] + ";");
            }

            shortLineTwo = rootView.findViewById(R.id.shortLineTwo);
            if (themeId == 4) {
                shortLineTwo.setText(separated[0]);
            } else {
                shortLineTwo.setText(separated[0] + ";");
            }

            shortTextA = rootView.findViewById(R.id.shortQuoteTextA);
            shortTextA.setText(separated[1]);
            shortTextB = rootView.findViewById(R.id.shortQuoteTextB);
            shortTextB.setText(separated[1]);

            shortAuthor = rootView.findViewById(R.id.shortQuoteAuthor);
            if (!TextUtils.isEmpty(quote.getAuthor())) {
                shortAuthor.setVisibility(View.VISIBLE);
                shortAuthor.setText("- " + quote.getAuthor());
            } else {
                shortAuthor.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Only shortLineOne is set to null; the theme code checks shortLineOne alone before
            // styling both short heading lines.
            shortLineOne = rootView.findViewById(R.id.shortLineOne);
            shortLineOne.setVisibility(View.GONE);

            shortLineTwo = rootView.findViewById(R.id.shortLineTwo);
            shortLineTwo.setVisibility(View.GONE);
            shortLineOne = null;

            shortTextA = rootView.findViewById(R.id.shortQuoteTextA);
            shortTextA.setText(quote.getText());
            shortTextB = rootView.findViewById(R.id.shortQuoteTextB);
            shortTextB.setText(quote.getText());

            shortAuthor = rootView.findViewById(R.id.shortQuoteAuthor);
            if (!TextUtils.isEmpty(quote.getAuthor())) {
                shortAuthor.setVisibility(View.VISIBLE);
                shortAuthor.setText("- " + quote.getAuthor());
            } else {
                shortAuthor.setVisibility(View.GONE);
            }
        }
    } else {
        shortQuoteLayout.setVisibility(View.VISIBLE);
        shortAuthorLayout.setVisibility(View.GONE);

        // Non-category 5 quotes use different view ids for the short text and author than the
        // category 5 branch.
        shortTextA = rootView.findViewById(R.id.shortQuoteFullTextA);
        shortTextA.setText(quote.getText());
        shortTextB = rootView.findViewById(R.id.shortQuoteFullTextB);
        shortTextB.setText(quote.getText());

        shortAuthor = rootView.findViewById(R.id.shortAuthor);
        if (!TextUtils.isEmpty(quote.getAuthor())) {
            shortAuthor.setVisibility(View.VISIBLE);
            shortAuthor.setText("- " + quote.getAuthor());
        } else {
            shortAuthor.setVisibility(View.GONE);
        }
    }

    captureArea = rootView.findViewById(R.id.captureArea);

    overlaySecondary = rootView.findViewById(R.id.overlaySecondaryA);
    loadingLabel = rootView.findViewById(R.id.loadingLabelA);

    // The theme name must match a drawable resource: getIdentifier returns 0 when there is no
    // match, and getDrawable then throws. The same drawable instance is set on both overlays.
    Drawable bgDrawable = getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey)), "drawable", getActivity().getPackageName()));

    overlayPrimary.setBackground(bgDrawable);
    overlaySecondary.setBackground(bgDrawable);

    // The theme preference is read again for each property, and all four reads use the same key as
    // themeId.
    final String themeName = AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey));
    final String themeFontExt = AppUtils.getFontExtension(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey));
    final boolean isDarkTheme = AppUtils.isDarkTheme(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey));

    // textColor holds a colour resource id, not a colour; each use resolves it through
    // ContextCompat.getColor. Themes with the alternate font get the light colour.
    final int textColor;
    if (AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey))) {
        textColor = R.color.text_color_light;
    } else {
        textColor = R.color.text_color_dark;
    }

    // A dark theme shows the B and D views and the shadow headings; a light theme shows the A and
    // C views and the plain headings. The font path is "fonts/" + themeName + themeFontExt, so
    // "calm" and ".ttf" load fonts/calm.ttf, and a missing asset makes createFromAsset throw.
    if (isDarkTheme) {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + themeName + themeFontExt);

        quoteTextA.setVisibility(View.GONE);
        quoteTextB.setVisibility(View.VISIBLE);

        quoteTextC.setVisibility(View.GONE);
        quoteTextD.setVisibility(View.VISIBLE);

        shortTextA.setVisibility(View.GONE);
        shortTextB.setVisibility(View.VISIBLE);

        quoteTextA.setTextColor(ContextCompat.getColor(activity, textColor));
        quoteTextB.setTextColor(ContextCompat.getColor(activity, textColor));

        quoteTextC.setTextColor(ContextCompat.getColor(activity, textColor));
        quoteTextD.setTextColor(ContextCompat.getColor(activity, textColor));

        shortTextA.setTextColor(ContextCompat.getColor(activity, textColor));
        shortTextB.setTextColor(ContextCompat.getColor(activity, textColor));

        // Heading views are null unless the category 5 split succeeded. Each partner is assigned
        // together with its pair, so checking one covers both.
        if (quoteLineOne != null) {
            quoteLineOne.setVisibility(View.GONE);
            quoteLineOneShadow.setVisibility(View.VISIBLE);

            quoteLineOne.setTypeface(typeface);
            quoteLineOneShadow.setTypeface(typeface);

            quoteLineOne.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteLineOneShadow.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        if (quoteLineTwo != null) {
            quoteLineTwo.setVisibility(View.GONE);
            quoteLineTwoShadow.setVisibility(View.VISIBLE);

            quoteLineTwo.setTypeface(typeface);
            quoteLineTwoShadow.setTypeface(typeface);

            quoteLineTwo.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteLineTwoShadow.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        if (quoteTextA != null) {
            quoteTextA.setTypeface(typeface);
            quoteTextB.setTypeface(typeface);
        }

        if (quoteTextC != null) {
            quoteTextC.setTypeface(typeface);
            quoteTextD.setTypeface(typeface);
        }

        if (authorTextA != null) {
            authorTextA.setTypeface(typeface);
            authorTextA.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        if (authorTextB != null) {
            authorTextB.setTypeface(typeface);
            authorTextB.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        // shortLineTwo is styled only when shortLineOne is set.
        if (shortLineOne != null) {
            shortLineOne.setVisibility(View.GONE);
            shortLineTwo.setVisibility(View.VISIBLE);

            shortLineOne.setTypeface(typeface);
            shortLineTwo.setTypeface(typeface);

            shortLineOne.setTextColor(ContextCompat.getColor(activity, textColor));
            shortLineTwo.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        if (shortTextA != null) {
            shortTextA.setTypeface(typeface);
            shortTextB.setTypeface(typeface);
        }

        if (shortAuthor != null) {
            shortAuthor.setTypeface(typeface);
            shortAuthor.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        // Requests a redraw so the new visibility, font and colour take effect.
        quoteTextA.invalidate();
        quoteTextB.invalidate();

        quoteTextC.invalidate();
        quoteTextD.invalidate();

        shortTextA.invalidate();
        shortTextB.invalidate();
    } else {
        // Same steps as the dark branch with the visibility of each pair reversed.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + themeName + themeFontExt);

        quoteTextA.setVisibility(View.VISIBLE);
        quoteTextB.setVisibility(View.GONE);

        quoteTextC.setVisibility(View.VISIBLE);
        quoteTextD.setVisibility(View.GONE);

        shortTextA.setVisibility(View.VISIBLE);
        shortTextB.setVisibility(View.GONE);

        quoteTextA.setTextColor(ContextCompat.getColor(activity, textColor));
        quoteTextB.setTextColor(ContextCompat.getColor(activity, textColor));

        quoteTextC.setTextColor(ContextCompat.getColor(activity, textColor));
        quoteTextD.setTextColor(ContextCompat.getColor(activity, textColor));

        shortTextA.setTextColor(ContextCompat.getColor(activity, textColor));
        shortTextB.setTextColor(ContextCompat.getColor(activity, textColor));

        if (quoteLineOne != null) {
            quoteLineOne.setVisibility(View.VISIBLE);
            quoteLineOneShadow.setVisibility(View.GONE);

            quoteLineOne.setTypeface(typeface);
            quoteLineOneShadow.setTypeface(typeface);

            quoteLineOne.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteLineOneShadow.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        if (quoteLineTwo != null) {
            quoteLineTwo.setVisibility(View.VISIBLE);
            quoteLineTwoShadow.setVisibility(View.GONE);

            quoteLineTwo.setTypeface(typeface);
            quoteLineTwoShadow.setTypeface(typeface);

            quoteLineTwo.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteLineTwoShadow.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        if (quoteTextA != null) {
            quoteTextA.setTypeface(typeface);
            quoteTextB.setTypeface(typeface);
        }

        if (quoteTextC != null) {
            quoteTextC.setTypeface(typeface);
            quoteTextD.setTypeface(typeface);
        }

        if (authorTextA != null) {
            authorTextA.setTypeface(typeface);
            authorTextA.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        if (authorTextB != null) {
            authorTextB.setTypeface(typeface);
            authorTextB.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        if (shortLineOne != null) {
            shortLineOne.setVisibility(View.VISIBLE);
            shortLineTwo.setVisibility(View.GONE);

            shortLineOne.setTypeface(typeface);
            shortLineTwo.setTypeface(typeface);

            shortLineOne.setTextColor(ContextCompat.getColor(activity, textColor));
            shortLineTwo.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        if (shortTextA != null) {
            shortTextA.setTypeface(typeface);
            shortTextB.setTypeface(typeface);
        }

        if (shortAuthor != null) {
            shortAuthor.setTypeface(typeface);
            shortAuthor.setTextColor(ContextCompat.getColor(activity, textColor));
        }

        quoteTextA.invalidate();
        quoteTextB.invalidate();

        quoteTextC.invalidate();
        quoteTextD.invalidate();

        shortTextA.invalidate();
        shortTextB.invalidate();
    }
}
}

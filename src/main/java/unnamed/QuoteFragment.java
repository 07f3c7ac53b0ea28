/*
 * Shows one quote on a pager page, styles it from the stored theme and category preferences, and
 * turns the styled view into a JPEG for sharing or saving. onCreateView binds the layouts and maps
 * vertical swipes to the like and share animations or to the paid screen. It then calls
 * applyTheme, which fills either the colon-split set or the normal set of text views and, for each
 * primary/Alt pair, shows one copy based on the theme. Share and save both show the themed
 * overlays, wait 200 ms, capture the hidden layout into a file, and hide the overlays again in a
 * finally block. A save requested through the public static pendingSave flag runs when the visible
 * page resumes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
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
import com.ixlerel.goodday.motivationdaily.activity.MainActivity;
import com.ixlerel.goodday.motivationdaily.activity.PaidSelectionActivity;
import com.ixlerel.goodday.motivationdaily.activity.SaveGalleryActivity;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The framework recreates fragments through the public no-argument constructor; the quote comes
 * back from the arguments the Quotes constructor stores.
 */
@SuppressLint("ValidFragment")
public class QuoteFragment extends Fragment {
    public static boolean pendingSave;
    public static int quoteCount;
    private TextView authorLabelLeft;
    private TextView authorLabelRight;
    private TextView splitHeadingLabel;
    private TextView splitHeadingLabelAlt;
    private TextView quoteTextRight;
    private TextView quoteTextRightAlt;
    private TextView authorLabel;
    private TextView savingLabel;
    /**
     * Set in applyTheme from the stored theme preference. A value of 4 makes the split headings
     * show their text without the trailing semicolon.
     */
    private int themeId;
    /**
     * Paired normal and split variants of the quote, author and footer areas. applyTheme makes one
     * of each pair visible according to the stored category id.
     */
    LinearLayout normalQuoteLayout;
    LinearLayout splitQuoteLayout;
    LinearLayout normalAuthorLayout;
    LinearLayout splitAuthorLayout;
    LinearLayout shareLayout;
    LinearLayout splitFooterLayout;
    /**
     * Passed to the like and share animations that swipes start.
     */
    LinearLayout menuLayout;
    private View rootView;


    private RelativeLayout swipeArea;
    /**
     * The layout captured as the shared or saved image. It is bound at the end of applyTheme
     * rather than in onCreateView, so capture works only after the view has been created and
     * themed.
     */
    private RelativeLayout quoteCaptureLayout;
    /**
     * Overlay A is bound in onCreateView; overlay B and savingLabel are bound in applyTheme. Both
     * overlays get the theme drawable as their background and are visible only while an image is
     * being produced.
     */
    private RelativeLayout overlayLayoutA;
    private RelativeLayout overlayLayoutB;

    /**
     * Queried for the current favourite count, which limits the like swipe for users whose stored
     * purchase type is below 1.
     */
    private MotivationDbHelper dbHelper;
    private BroadcastReceiver receiver;

    /**
     * Heading views exist in primary/Alt pairs. The dark-theme branch of applyTheme shows the Alt
     * copy and hides the primary; the other branch does the reverse.
     */
    private TextView headingTextTop;
    private TextView headingTextTopAlt;
    private TextView headingTextBottom;
    private TextView headingTextBottomAlt;

    private TextView quoteTextTop;
    private TextView quoteTextTopAlt;
    private TextView quoteTextBottom;
    private TextView quoteTextBottomAlt;

    ArrayList<String> savedPaths = new ArrayList<>();

    /**
     * Filled by the one-argument constructor and read again from the arguments in onCreateView.
     */
    Quotes quote;

    public QuoteFragment() {
    }

    public QuoteFragment(Quotes quote) {
        this.quote = quote;
        // The "quote" key must match the one onCreateView reads back.
        Bundle arguments = new Bundle();
        arguments.putParcelable("quote", quote);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        quote = getArguments().getParcelable("quote");
        // With a null parent, the root's XML layout params are not applied here; the fragment
        // framework attaches the returned view to the container.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_quote, null);
        dbHelper = new MotivationDbHelper(getActivity());
        swipeArea = rootView.findViewById(R.id.swipe_area);
        overlayLayoutA = rootView.findViewById(R.id.array_layout_a);
        normalQuoteLayout = rootView.findViewById(R.id.normal_quote_layout);
        splitQuoteLayout = rootView.findViewById(R.id.split_quote_layout);
        normalAuthorLayout = rootView.findViewById(R.id.normal_author_layout);
        splitAuthorLayout = rootView.findViewById(R.id.split_author_layout);
        shareLayout = rootView.findViewById(R.id.share_layout);
        splitFooterLayout = rootView.findViewById(R.id.split_author_footer);
        menuLayout = rootView.findViewById(R.id.menu_layout);

        // Downward swipes act only on quotes whose author id is 0; quotes with any other author id
        // ignore them. An upward swipe always starts the share animation, whatever the quote.
        new SwipeGestureDetector(swipeArea).setOnSwipeListener(new SwipeGestureDetector.OnSwipeListener() {
            @Override
            public void onSwipe(View view, SwipeGestureDetector.SwipeDirection direction) {
                if (direction == SwipeGestureDetector.SwipeDirection.TOP_TO_BOTTOM) {
                    if (quote.getAuthorId() == 0) {
                        // A stored purchase type below 1 means the like is limited by the
                        // favourite count. Any value of 1 or more always lets the like animation
                        // run.
                        if (PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.inAppPurchaseTypeKey) < 1) {
                            // Example: with 2 favourites the like animation runs; with 3 or more
                            // the paid selection screen opens instead.
                            if (dbHelper.getFavouriteQuotes().size() < 3) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MainActivity.animateLike(getActivity(), menuLayout);
                                    }
                                });
                            } else {
                                startActivity(new Intent(getActivity(), PaidSelectionActivity.class));
                            }

                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity.animateLike(getActivity(), menuLayout);
                                }
                            });
                        }
                    }
                } else if (direction == SwipeGestureDetector.SwipeDirection.BOTTOM_TO_TOP) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MainActivity.animateShare(getActivity(), menuLayout);
                        }
                    });

                }
            }
        });
        // applyTheme must come after all the findViewById calls above because it dereferences
        // these layouts. It also binds the capture and overlay views that share and save depend
        // on.
        applyTheme(getActivity());
        return rootView;
    }

    /**
     * The drawing cache is enabled only around the snapshot, and the bitmap is built from it
     * before the cache is turned off again.
     */
    private Bitmap captureQuoteBitmap() {
        quoteCaptureLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(quoteCaptureLayout.getDrawingCache());
        quoteCaptureLayout.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * When isInstagram is true, the image goes straight to one fixed package, or to that package's
     * store page if it is not installed. Otherwise it goes through shareToChooser.
     */
    public void shareQuoteImage(final boolean isInstagram) {
        AppUtils.showLoadingDialog(getActivity());
        // The overlays and the saving label are shown first, and the 200 ms delay gives them a
        // chance to draw before capture. The finally block hides them, and dismisses the loading
        // dialog, whatever the outcome.
        overlayLayoutA.setVisibility(View.VISIBLE);
        overlayLayoutB.setVisibility(View.VISIBLE);
        savingLabel.setVisibility(View.VISIBLE);
        rootView.invalidate();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                File localFile;
                // The file name is always .cache.jpg in the app's folder under external storage,
                // so each share overwrites the previous image.
                String sRootPath = "/Android/data/" + getActivity().getPackageName() + "/.cache/";
                String sRootValue = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + sRootPath;
                File directory = new File(sRootValue);
                // If the directory cannot be created, the FileOutputStream below throws and the
                // catch shows the "could not be shared" toast.
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                localFile = new File(sRootValue, ".cache" + ".jpg");
                try {
                    Bitmap bitmap = captureQuoteBitmap();
                    FileOutputStream fileOutputStream = new FileOutputStream(localFile);
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    Uri localUri = Uri.fromFile(localFile);

                    if (isInstagram) {
                        PackageManager managerInstagram = getActivity().getPackageManager();
                        // A launch intent exists only for an installed package, so null means the
                        // app is missing.
                        boolean isInstalled = managerInstagram.getLaunchIntentForPackage("com.instagram.android") != null;
                        if (isInstalled) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setPackage("com.instagram.android");
                            try {
                                // The JPEG is inserted into MediaStore, and the returned URI
                                // string is parsed so the target app receives a media URI instead
                                // of the file path. If insertion throws FileNotFoundException, the
                                // intent is still started, but without a stream extra.
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), localUri.getPath(), "", "Share Quote")));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            shareIntent.setType("image/jpeg");
                            startActivity(shareIntent);
                        } else {
                            // The package is not installed, so its store listing opens through a
                            // market URI in a new task.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("market://details?id=com.instagram.android"));
                            startActivity(intent);
                        }
                    } else {
                        shareToChooser(getActivity(), localUri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Image could not be shared.", Toast.LENGTH_SHORT).show();
                } finally {
                    overlayLayoutB.setVisibility(View.GONE);
                    savingLabel.setVisibility(View.GONE);
                    overlayLayoutA.setVisibility(View.GONE);
                    AppUtils.dismissLoadingDialog();
                }
            }
        }, 200);
    }

    /**
     * Uses the same capture as shareQuoteImage, but writes a separately named JPEG into a
     * GoodDayQuotes folder on external storage. Unlike sharing, it shows no loading dialog.
     */
    public void saveQuoteToGallery() {
        overlayLayoutA.setVisibility(View.VISIBLE);
        overlayLayoutB.setVisibility(View.VISIBLE);
        savingLabel.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String timeStamp;
                File localFile;
                String sRootValue = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GoodDayQuotes";
                File directory = new File(sRootValue);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // The timestamp is in whole seconds. Example: 5000999 ms / 1000 = 5000, giving
                // Good_Day_Quotes_5000.jpg. Two saves within the same second therefore produce the
                // same name, and the second overwrites the first.
                timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                localFile = new File(sRootValue, "Good_Day_Quotes_" + timeStamp + ".jpg");
                try {
                    Bitmap bitmap = captureQuoteBitmap();
                    FileOutputStream fileOutputStream = new FileOutputStream(localFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The media scanner broadcast makes the new file show up in gallery apps
                    // without waiting for a rescan.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(new File(localFile.getPath()));
                    mediaScanIntent.setData(contentUri);
                    getActivity().sendBroadcast(mediaScanIntent);
                    Toast.makeText(getActivity(), "Image save to gallary.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    overlayLayoutB.setVisibility(View.GONE);
                    savingLabel.setVisibility(View.GONE);
                    overlayLayoutA.setVisibility(View.GONE);
                }
            }
        }, 200);
    }

    public void shareToChooser(Context context, Uri uri) {
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_SEND);
        mainIntent.putExtra(Intent.EXTRA_STREAM, uri);
        mainIntent.setType("image/*");
        List<ResolveInfo> finalList = pm.queryIntentActivities(mainIntent, 0);
        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
        intentList.add(createGalleryIntent(getActivity()));
        for (int i = 0; i < finalList.size(); i++) {
            ResolveInfo res = finalList.get(i);
            String packageName = res.activityInfo.packageName;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, res.activityInfo.name));
            // Setting both the component and the package pins each intent to exactly the resolved
            // activity.
            intent.setPackage(packageName);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            intentList.add(new LabeledIntent(intent, packageName, res.loadLabel(pm), res.getIconResource()));
        }

        // Index 0 is always the gallery entry, so get(0) cannot fail.
        Intent chooser = Intent.createChooser(intentList.get(0), "Share");
        // The whole list, including the gallery entry at index 0, is passed as the chooser's
        // initial intents.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new LabeledIntent[intentList.size()]));
        startActivity(chooser);
    }

    private LabeledIntent createGalleryIntent(Context context) { // chooser entry that saves the image to the gallery
        // The "isfav" extra is set to false for the SaveGalleryActivity started from this entry.
        Intent gallery = new Intent(context, SaveGalleryActivity.class);
        gallery.putExtra("isfav", false);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
        // This app's own package is given as the source package, so LabeledIntent loads the label
        // and the ic_save icon from this app's resources.
        return new LabeledIntent(gallery, "com.ixlerel.goodday.motivationdaily", "Save to gallery", R.drawable.ic_save);
    }

    @Override
    public void onResume() {
        super.onResume();
        // pendingSave is static; only the pager's current page (the user-visible one) takes it.
        // It is cleared right away, before the delayed save actually runs.
        if (pendingSave && getUserVisibleHint()) {
            saveQuoteToGallery();
            pendingSave = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // onPause and onDestroy both unregister the receiver. The try lets the second call, or
            // any call for a receiver that is not registered, fail without crashing.
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the stored theme and category to the views in two passes. The first pass fills the
     * top/bottom quote views and the left/right author labels; the second fills the single quote
     * view and author label. Each pass uses the split variant when the category id is 4. The
     * method then binds the capture views and applies visibility, typeface and colour per theme.
     */
    public void applyTheme(Activity activity) {
        // Every flag below comes from the same stored theme id, read once more for each call.
        final String themeName = AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey));
        final String themeFontExtension = AppUtils.getFontExtension(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey));
        boolean isDarkTheme = AppUtils.isDarkTheme(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey));
        boolean isAltFontTheme = AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey));
        // The colour depends only on isAltFontTheme. isDarkTheme decides only which copy of each
        // primary/Alt pair is shown.
        int textColor = R.color.text_color_dark;
        if (isAltFontTheme) {
            textColor = R.color.text_color_light;
        }
        boolean isEvenTheme = AppUtils.isEvenTheme(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey));
        themeId = PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey);
        // The stored category must be a decimal integer string; anything else makes parseInt throw
        // out of applyTheme.
        if (Integer.parseInt(PreferenceStore.getString(getActivity(), PreferenceStore.categoriesIdKey)) == 4) {
            normalAuthorLayout.setVisibility(View.GONE);

            splitAuthorLayout.setVisibility(View.VISIBLE);

            shareLayout.setVisibility(View.GONE);
            splitFooterLayout.setVisibility(View.VISIBLE);
            try {
                // Splits on colons. Example: "Focus: Keep going" gives ["Focus", " Keep going"],
                // so the heading is "Focus" (theme 4) or "Focus;" and the quote is " Keep going"
                // with its leading space. Parts after a second colon are not shown.
                String[] values = quote.getText().split(":");


                headingTextTop = rootView.findViewById(R.id.author_text_top);
                if (themeId == 4) {
                    headingTextTop.setText(values[0]);
                } else {
                    headingTextTop.setText(values[0] + ";");
                }

                headingTextTopAlt = rootView.findViewById(R.id.author_text_top_alt);
                if (themeId == 4) {
                    headingTextTopAlt.setText(values[0]);
                } else {
                    headingTextTopAlt.setText(values[0] + ";");
                }
                headingTextBottom = rootView.findViewById(R.id.author_text_bottom);
                if (themeId == 4) {
                    headingTextBottom.setText(values[0]);
                } else {
                    headingTextBottom.setText(values[0] + ";");
                }
                headingTextBottomAlt = rootView.findViewById(R.id.author_text_bottom_alt);
                if (themeId == 4) {
                    headingTextBottomAlt.setText(values[0]);
                } else {
                    headingTextBottomAlt.setText(values[0] + ";");
                }
                // If the text has no colon, split returns one element, values[1] throws, and
                // control moves to the catch, which shows the whole text without headings.
                quoteTextTop = rootView.findViewById(R.id.quote_text_split_top);
                quoteTextTop.setText(values[1]);

                quoteTextTopAlt = rootView.findViewById(R.id.quote_text_split_top_alt);
                quoteTextTopAlt.setText(values[1]);

                quoteTextBottom = rootView.findViewById(R.id.quote_text_split_bottom);
                quoteTextBottom.setText(values[1]);

                quoteTextBottomAlt = rootView.findViewById(R.id.quote_text_split_bottom_alt);
                quoteTextBottomAlt.setText(values[1]);

                authorLabelLeft = rootView.findViewById(R.id.author_label_split_left);
                authorLabelRight = rootView.findViewById(R.id.author_label_split_right);
                if (!TextUtils.isEmpty(quote.getAuthor())) {
                    authorLabelLeft.setVisibility(View.VISIBLE);
                    authorLabelLeft.setText("- " + quote.getAuthor());
                    authorLabelRight.setVisibility(View.VISIBLE);
                    authorLabelRight.setText("- " + quote.getAuthor());
                } else {
                    authorLabelLeft.setVisibility(View.GONE);
                    authorLabelRight.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                headingTextTop = rootView.findViewById(R.id.author_text_top);

                headingTextTop.setVisibility(View.GONE);

                headingTextTopAlt = rootView.findViewById(R.id.author_text_top_alt);
                headingTextTopAlt.setVisibility(View.GONE);
                headingTextBottom = rootView.findViewById(R.id.author_text_bottom);
                headingTextBottom.setVisibility(View.GONE);
                headingTextBottomAlt = rootView.findViewById(R.id.author_text_bottom_alt);
                headingTextBottomAlt.setVisibility(View.GONE);
                // Nulling these makes the styling guards below skip the hidden headings, so the
                // theme branches never make them visible again.
                headingTextTop = null;
                headingTextBottom = null;
                quoteTextTop = rootView.findViewById(R.id.quote_text_split_top);
                quoteTextTop.setText(quote.getText());
                quoteTextTopAlt = rootView.findViewById(R.id.quote_text_split_top_alt);
                quoteTextTopAlt.setText(quote.getText());
                quoteTextBottom = rootView.findViewById(R.id.quote_text_split_bottom);
                quoteTextBottom.setText(quote.getText());
                quoteTextBottomAlt = rootView.findViewById(R.id.quote_text_split_bottom_alt);
                quoteTextBottomAlt.setText(quote.getText());
                authorLabelLeft = rootView.findViewById(R.id.author_label_split_left);
                authorLabelRight = rootView.findViewById(R.id.author_label_split_right);

                if (!TextUtils.isEmpty(quote.getAuthor())) {
                    authorLabelLeft.setVisibility(View.VISIBLE);
                    authorLabelLeft.setText("- " + quote.getAuthor());
                    authorLabelRight.setVisibility(View.VISIBLE);
                    authorLabelRight.setText("- " + quote.getAuthor());
                } else {
                    authorLabelLeft.setVisibility(View.GONE);
                    authorLabelRight.setVisibility(View.GONE);
                }


            }

        } else {

            // Normal category: the normal author and share areas are shown, and the top/bottom
            // fields are rebound to the normal layout's views.
            normalAuthorLayout.setVisibility(View.VISIBLE);

            splitAuthorLayout.setVisibility(View.GONE);

            shareLayout.setVisibility(View.VISIBLE);
            splitFooterLayout.setVisibility(View.GONE);
            quoteTextTop = rootView.findViewById(R.id.quote_text_top);
            quoteTextTopAlt = rootView.findViewById(R.id.quote_text_top_alt);
            quoteTextBottom = rootView.findViewById(R.id.quote_text_bottom);
            quoteTextBottomAlt = rootView.findViewById(R.id.quote_text_bottom_alt);
            authorLabelLeft = rootView.findViewById(R.id.author_label_left);
            authorLabelRight = rootView.findViewById(R.id.author_label_right);
            // Even themes show both the quote and the author in upper case.
            if (isEvenTheme) {
                quoteTextTop.setText(quote.getText().toUpperCase());
                quoteTextTopAlt.setText(quote.getText().toUpperCase());
                quoteTextBottom.setText(quote.getText().toUpperCase());
                quoteTextBottomAlt.setText(quote.getText().toUpperCase());
            } else {
                quoteTextTop.setText(quote.getText());
                quoteTextTopAlt.setText(quote.getText());
                quoteTextBottom.setText(quote.getText());
                quoteTextBottomAlt.setText(quote.getText());
            }

            if (!TextUtils.isEmpty(quote.getAuthor())) {
                authorLabelLeft.setVisibility(View.VISIBLE);
                authorLabelRight.setVisibility(View.VISIBLE);
                if (isEvenTheme) {
                    authorLabelLeft.setText("- " + quote.getAuthor().toUpperCase());
                    authorLabelRight.setText("- " + quote.getAuthor().toUpperCase());
                } else {
                    authorLabelLeft.setText("- " + quote.getAuthor());
                    authorLabelRight.setText("- " + quote.getAuthor());
                }

            } else {
                authorLabelLeft.setVisibility(View.GONE);
                authorLabelRight.setVisibility(View.GONE);
            }
        }

        // Second pass: the same category test, this time for the single-quote view and the single
        // author label.
        if (Integer.parseInt(PreferenceStore.getString(getActivity(), PreferenceStore.categoriesIdKey)) == 4) {

            normalQuoteLayout.setVisibility(View.GONE);

            splitQuoteLayout.setVisibility(View.VISIBLE);

            try {
                // Same colon split as the first pass: values[0] is the heading and values[1] the
                // quote. Text without a colon throws here and falls to the catch.
                String[] values = quote.getText().split(":");
                splitHeadingLabel = rootView.findViewById(R.id.author_label_split_a);
                if (themeId == 4) {
                    splitHeadingLabel.setText(values[0]);
                } else {
                    splitHeadingLabel.setText(values[0] + ";");
                }

                splitHeadingLabelAlt = rootView.findViewById(R.id.author_label_split_b);
                if (themeId == 4) {
                    splitHeadingLabelAlt.setText(values[0]);
                } else {
                    splitHeadingLabelAlt.setText(values[0] + ";");
                }
                quoteTextRight = rootView.findViewById(R.id.quote_text_split_normal);
                quoteTextRight.setText(values[1]);
                quoteTextRightAlt = rootView.findViewById(R.id.quote_text_split_normal_alt);
                quoteTextRightAlt.setText(values[1]);

                authorLabel = rootView.findViewById(R.id.author_label_split_c);
                if (!TextUtils.isEmpty(quote.getAuthor())) {
                    authorLabel.setVisibility(View.VISIBLE);
                    authorLabel.setText("- " + quote.getAuthor());
                } else {
                    authorLabel.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                splitHeadingLabel = rootView.findViewById(R.id.author_label_split_a);
                splitHeadingLabel.setVisibility(View.GONE);
                splitHeadingLabelAlt = rootView.findViewById(R.id.author_label_split_b);
                splitHeadingLabelAlt.setVisibility(View.GONE);
                // Nulled so that the styling guards below leave the hidden heading pair alone.
                splitHeadingLabel = null;
                quoteTextRight = rootView.findViewById(R.id.quote_text_split_normal);
                quoteTextRight.setText(quote.getText());
                quoteTextRightAlt = rootView.findViewById(R.id.quote_text_split_normal_alt);
                quoteTextRightAlt.setText(quote.getText());

                authorLabel = rootView.findViewById(R.id.author_label_split_c);
                if (!TextUtils.isEmpty(quote.getAuthor())) {
                    authorLabel.setVisibility(View.VISIBLE);
                    authorLabel.setText("- " + quote.getAuthor());
                } else {
                    authorLabel.setVisibility(View.GONE);
                }
            }

        } else {

            normalQuoteLayout.setVisibility(View.VISIBLE);

            splitQuoteLayout.setVisibility(View.GONE);
            // In normal mode, authorLabel points at the normal author label, so the styling
            // below serves both modes through one field.
            quoteTextRight = rootView.findViewById(R.id.quote_text_normal);
            quoteTextRightAlt = rootView.findViewById(R.id.quote_text_normal_alt);
            authorLabel = rootView.findViewById(R.id.author_label_normal);

            if (isEvenTheme) {
                quoteTextRight.setText(quote.getText().toUpperCase());
                quoteTextRightAlt.setText(quote.getText().toUpperCase());
            } else {
                quoteTextRight.setText(quote.getText());
                quoteTextRightAlt.setText(quote.getText());
            }
            if (!TextUtils.isEmpty(quote.getAuthor())) {
                authorLabel.setVisibility(View.VISIBLE);
                if (isEvenTheme) {
                    authorLabel.setText("- " + quote.getAuthor().toUpperCase());
                } else {
                    authorLabel.setText("- " + quote.getAuthor());
                }
            } else {
                authorLabel.setVisibility(View.GONE);
            }
        }


        // These are bound only here, so shareQuoteImage and saveQuoteToGallery depend on
        // applyTheme having run.
        quoteCaptureLayout = rootView.findViewById(R.id.hiddenlayout);
        overlayLayoutB = rootView.findViewById(R.id.array_layout);
        savingLabel = rootView.findViewById(R.id.saving_text);
        // The background is looked up as a drawable resource whose name equals the theme name, and
        // the same Drawable instance is used for both overlays.
        Drawable drawable = getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(getActivity(), PreferenceStore.themeSelectedKey)), "drawable", getActivity().getPackageName()));
        overlayLayoutA.setBackground(drawable);
        overlayLayoutB.setBackground(drawable);
        // Dark themes show the Alt copy of each pair and hide the primary; both copies get the
        // same font and colour, so switching themes later needs no extra restyling.
        if (isDarkTheme) {
            // The font file is fonts/ followed by the theme name and the theme's font extension
            // from the app's assets; a missing asset throws.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + themeName + themeFontExtension);
            quoteTextTop.setVisibility(View.GONE);
            quoteTextTopAlt.setVisibility(View.VISIBLE);
            quoteTextBottom.setVisibility(View.GONE);
            quoteTextBottomAlt.setVisibility(View.VISIBLE);
            quoteTextRight.setVisibility(View.GONE);
            quoteTextRightAlt.setVisibility(View.VISIBLE);

            // All six quote views get the same colour regardless of which copy is visible.
            quoteTextTop.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteTextTopAlt.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteTextBottom.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteTextBottomAlt.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteTextRight.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteTextRightAlt.setTextColor(ContextCompat.getColor(activity, textColor));

            // headingTextTop and its siblings are bound only when the split branch finds a heading.
            // In normal mode, or for text without a colon, they stay null, hence the guard.
            if (headingTextTop != null) {
                headingTextTop.setVisibility(View.GONE);
                headingTextTopAlt.setVisibility(View.VISIBLE);
                headingTextTop.setTypeface(typeface);
                headingTextTopAlt.setTypeface(typeface);
                headingTextTop.setTextColor(ContextCompat.getColor(activity, textColor));
                headingTextTopAlt.setTextColor(ContextCompat.getColor(activity, textColor));
                headingTextTop.invalidate();
                headingTextTopAlt.invalidate();
            }
            if (headingTextBottom != null) {
                headingTextBottom.setVisibility(View.GONE);
                headingTextBottomAlt.setVisibility(View.VISIBLE);
                headingTextBottom.setTypeface(typeface);
                headingTextBottomAlt.setTypeface(typeface);
                headingTextBottom.setTextColor(ContextCompat.getColor(activity, textColor));
                headingTextBottomAlt.setTextColor(ContextCompat.getColor(activity, textColor));
                headingTextBottom.invalidate();
                headingTextBottomAlt.invalidate();
            }

            if (quoteTextTop != null) {
                quoteTextTop.setTypeface(typeface);
                quoteTextTopAlt.setTypeface(typeface);
                quoteTextTop.invalidate();
                quoteTextTopAlt.invalidate();
            }
            if (quoteTextBottom != null) {
                quoteTextBottom.setTypeface(typeface);
                quoteTextBottomAlt.setTypeface(typeface);
                quoteTextBottom.invalidate();
                quoteTextBottomAlt.invalidate();
            }
            if (authorLabelLeft != null) {
                authorLabelLeft.setTypeface(typeface);
                authorLabelLeft.setTextColor(ContextCompat.getColor(activity, textColor));
                authorLabelLeft.invalidate();
            }
            if (authorLabelRight != null) {
                authorLabelRight.setTypeface(typeface);
                authorLabelRight.setTextColor(ContextCompat.getColor(activity, textColor));
                authorLabelRight.invalidate();
            }

            // splitHeadingLabel and its Alt are likewise bound only when a heading is found.
            if (splitHeadingLabel != null) {
                splitHeadingLabel.setVisibility(View.GONE);
                splitHeadingLabelAlt.setVisibility(View.VISIBLE);
                splitHeadingLabel.setTypeface(typeface);
                splitHeadingLabelAlt.setTypeface(typeface);
                splitHeadingLabel.setTextColor(ContextCompat.getColor(activity, textColor));
                splitHeadingLabelAlt.setTextColor(ContextCompat.getColor(activity, textColor));
                splitHeadingLabel.invalidate();
                splitHeadingLabelAlt.invalidate();
            }

            if (quoteTextRight != null) {
                quoteTextRight.setTypeface(typeface);
                quoteTextRightAlt.setTypeface(typeface);
                quoteTextRight.invalidate();
                quoteTextRightAlt.invalidate();
            }

            if (authorLabel != null) {
                authorLabel.setTypeface(typeface);
                authorLabel.setTextColor(ContextCompat.getColor(activity, textColor));
                authorLabel.invalidate();
            }

            // A final invalidate on all six quote views; these fields are rebound in both category
            // branches, so they are non-null here.
            quoteTextTop.invalidate();
            quoteTextTopAlt.invalidate();
            quoteTextBottom.invalidate();
            quoteTextBottomAlt.invalidate();
            quoteTextRight.invalidate();
            quoteTextRightAlt.invalidate();

        } else {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + themeName + themeFontExtension);
            quoteTextTop.setVisibility(View.VISIBLE);
            quoteTextTopAlt.setVisibility(View.GONE);
            quoteTextBottom.setVisibility(View.VISIBLE);
            quoteTextBottomAlt.setVisibility(View.GONE);
            quoteTextRight.setVisibility(View.VISIBLE);
            quoteTextRightAlt.setVisibility(View.GONE);

            quoteTextTop.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteTextTopAlt.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteTextBottom.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteTextBottomAlt.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteTextRight.setTextColor(ContextCompat.getColor(activity, textColor));
            quoteTextRightAlt.setTextColor(ContextCompat.getColor(activity, textColor));

            if (headingTextTop != null) {
                headingTextTop.setVisibility(View.VISIBLE);
                headingTextTopAlt.setVisibility(View.GONE);
                headingTextTop.setTypeface(typeface);
                headingTextTopAlt.setTypeface(typeface);
                headingTextTop.setTextColor(ContextCompat.getColor(activity, textColor));
                headingTextTopAlt.setTextColor(ContextCompat.getColor(activity, textColor));
                headingTextTop.invalidate();
                headingTextTopAlt.invalidate();
            }
            if (headingTextBottom != null) {
                headingTextBottom.setVisibility(View.VISIBLE);
                headingTextBottomAlt.setVisibility(View.GONE);
                headingTextBottom.setTypeface(typeface);
                headingTextBottomAlt.setTypeface(typeface);
                headingTextBottom.setTextColor(ContextCompat.getColor(activity, textColor));
                headingTextBottomAlt.setTextColor(ContextCompat.getColor(activity, textColor));
                headingTextBottom.invalidate();
                headingTextBottomAlt.invalidate();
            }

            if (quoteTextTop != null) {
                quoteTextTop.setTypeface(typeface);
                quoteTextTopAlt.setTypeface(typeface);
                quoteTextTop.invalidate();
                quoteTextTopAlt.invalidate();
            }
            if (quoteTextBottom != null) {
                quoteTextBottom.setTypeface(typeface);
                quoteTextBottomAlt.setTypeface(typeface);
                quoteTextBottom.invalidate();
                quoteTextBottomAlt.invalidate();
            }
            if (authorLabelLeft != null) {
                authorLabelLeft.setTypeface(typeface);
                authorLabelLeft.setTextColor(ContextCompat.getColor(activity, textColor));
                authorLabelLeft.invalidate();
            }
            if (authorLabelRight != null) {
                authorLabelRight.setTypeface(typeface);
                authorLabelRight.setTextColor(ContextCompat.getColor(activity, textColor));
                authorLabelRight.invalidate();
            }

            if (splitHeadingLabel != null) {
                splitHeadingLabel.setVisibility(View.VISIBLE);
                splitHeadingLabelAlt.setVisibility(View.GONE);
                splitHeadingLabel.setTypeface(typeface);
                splitHeadingLabelAlt.setTypeface(typeface);
                splitHeadingLabel.setTextColor(ContextCompat.getColor(activity, textColor));
                splitHeadingLabelAlt.setTextColor(ContextCompat.getColor(activity, textColor));
                splitHeadingLabel.invalidate();
                splitHeadingLabelAlt.invalidate();
            }

            if (quoteTextRight != null) {
                quoteTextRight.setTypeface(typeface);
                quoteTextRightAlt.setTypeface(typeface);
                quoteTextRight.invalidate();
                quoteTextRightAlt.invalidate();
            }

            if (authorLabel != null) {
                authorLabel.setTypeface(typeface);
                authorLabel.setTextColor(ContextCompat.getColor(activity, textColor));
                authorLabel.invalidate();
            }

            quoteTextTop.invalidate();
            quoteTextTopAlt.invalidate();
            quoteTextBottom.invalidate();
            quoteTextBottomAlt.invalidate();
            quoteTextRight.invalidate();
            quoteTextRightAlt.invalidate();
        }

    }
}

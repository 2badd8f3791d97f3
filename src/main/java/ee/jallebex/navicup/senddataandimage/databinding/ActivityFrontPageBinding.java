/*
 * Binds one layout to typed fields: buttons, text and image views, linear and constraint layouts,
 * two RecyclerViews, a ListView, a ProgressBar, an AutoCompleteTextView and an overlay view of the
 * app's own class, all under a ConstraintLayout root. bind walks the inflated tree and looks up
 * each required view by resource id in a fixed order. It stops at the first absent view with a
 * NullPointerException naming it. Three entries are included layouts, so bind passes their
 * subtrees to their own binding classes and stores those nested bindings instead of raw views. The
 * inflate overloads create the tree and then delegate to bind, so both entry points share the same
 * checks.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.googlemapsfloatingmarkertitles.FloatingMarkerTitlesOverlay;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the same views for its whole life.
 */
public final class ActivityFrontPageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button emptyGridLearnMoreBtn;

    /**
     * Not a view but the binding of an included layout, built by bind from the view found under
     * its id. Inner views of the include are reached through this object.
     */
    public final FrontActiveEventViewBinding eventInfoLayout;

    public final LinearLayout eventInfoShadowLayout;

    public final LinearLayout eventsGridEmptyLayout;

    public final ConstraintLayout eventsGridLayout;

    public final LinearLayout eventsGridLoadingLayout;

    public final RecyclerView eventsGridRecycler;

    public final TextView eventsGridTextView;

    /**
     * Also a nested binding, created from the included slider's root view in the same way as
     * eventInfoLayout.
     */
    public final FrontSliderBinding frontSliderFlipper;

    public final ConstraintLayout hLoadingLayout;

    public final ImageView loadingBg;

    public final TextView loadingMsg;

    public final ProgressBar loadingProgress;

    public final Button loadingRetryBtn;

    /**
     * Refers to the same object as rootView, because bind passes the cast root view for both
     * arguments. Changes made through either field affect that one view.
     */
    public final ConstraintLayout mainLayout;

    public final ImageView mapCenterImg;

    public final ImageView mapCenterMeBtn;

    public final FloatingMarkerTitlesOverlay mapFloatingMarkersOverlay;

    public final ConstraintLayout mapViewLayout;

    public final TextView mapsFoundTextView;

    public final TextView searchFakeLayout;

    public final ImageView searchImageView;

    public final LinearLayout searchLastSearchedLayout;

    public final ListView searchLastSearchedList;

    /**
     * The third nested binding, for an included item layout, created by bind the same way as the
     * other two.
     */
    public final FrontSearchItemBinding searchLastVisitedItem;

    public final LinearLayout searchLastVisitedLayout;

    public final LinearLayout searchStartView;

    /**
     * Typed as AutoCompleteTextView rather than plain TextView, so the view found under its id
     * must be that class or a subclass or the cast in bind fails.
     */
    public final AutoCompleteTextView searchTextView;

    public final ConstraintLayout searchView;

    public final Button settingsBtn;

    public final LinearLayout textLayout;

    public final RecyclerView topicsList;

    /**
     * Only stores its arguments. The parameter order matches the field order, and bind passes the
     * same root object for rootView and mainLayout.
     */
    private ActivityFrontPageBinding(ConstraintLayout rootView, Button emptyGridLearnMoreBtn, FrontActiveEventViewBinding eventInfoLayout, LinearLayout eventInfoShadowLayout, LinearLayout eventsGridEmptyLayout, ConstraintLayout eventsGridLayout, LinearLayout eventsGridLoadingLayout, RecyclerView eventsGridRecycler, TextView eventsGridTextView, FrontSliderBinding frontSliderFlipper, ConstraintLayout hLoadingLayout, ImageView loadingBg, TextView loadingMsg, ProgressBar loadingProgress, Button loadingRetryBtn, ConstraintLayout mainLayout, ImageView mapCenterImg, ImageView mapCenterMeBtn, FloatingMarkerTitlesOverlay mapFloatingMarkersOverlay, ConstraintLayout mapViewLayout, TextView mapsFoundTextView, TextView searchFakeLayout, ImageView searchImageView, LinearLayout searchLastSearchedLayout, ListView searchLastSearchedList, FrontSearchItemBinding searchLastVisitedItem, LinearLayout searchLastVisitedLayout, LinearLayout searchStartView, AutoCompleteTextView searchTextView, ConstraintLayout searchView, Button settingsBtn, LinearLayout textLayout, RecyclerView topicsList) {
        this.rootView = rootView;
        this.emptyGridLearnMoreBtn = emptyGridLearnMoreBtn;
        this.eventInfoLayout = eventInfoLayout;
        this.eventInfoShadowLayout = eventInfoShadowLayout;
        this.eventsGridEmptyLayout = eventsGridEmptyLayout;
        this.eventsGridLayout = eventsGridLayout;
        this.eventsGridLoadingLayout = eventsGridLoadingLayout;
        this.eventsGridRecycler = eventsGridRecycler;
        this.eventsGridTextView = eventsGridTextView;
        this.frontSliderFlipper = frontSliderFlipper;
        this.hLoadingLayout = hLoadingLayout;
        this.loadingBg = loadingBg;
        this.loadingMsg = loadingMsg;
        this.loadingProgress = loadingProgress;
        this.loadingRetryBtn = loadingRetryBtn;
        this.mainLayout = mainLayout;
        this.mapCenterImg = mapCenterImg;
        this.mapCenterMeBtn = mapCenterMeBtn;
        this.mapFloatingMarkersOverlay = mapFloatingMarkersOverlay;
        this.mapViewLayout = mapViewLayout;
        this.mapsFoundTextView = mapsFoundTextView;
        this.searchFakeLayout = searchFakeLayout;
        this.searchImageView = searchImageView;
        this.searchLastSearchedLayout = searchLastSearchedLayout;
        this.searchLastSearchedList = searchLastSearchedList;
        this.searchLastVisitedItem = searchLastVisitedItem;
        this.searchLastVisitedLayout = searchLastVisitedLayout;
        this.searchStartView = searchStartView;
        this.searchTextView = searchTextView;
        this.searchView = searchView;
        this.settingsBtn = settingsBtn;
        this.textLayout = textLayout;
        this.topicsList = topicsList;
    }

    /**
     * Builds the binding in one nested pass: each required view is looked up in turn, and the next
     * lookup runs only if the current one returned non-null. The first missing view therefore ends
     * the chain, and control falls through to the throw at the end. The argument must be the
     * layout's root ConstraintLayout. The lookup order decides which view is reported when several
     * are absent.
     */
    public static ActivityFrontPageBinding bind(View view) {
        // id is updated before every lookup, so on leaving the nesting it names the view that was
        // not found. For example, if every lookup up to the first RecyclerView succeeds and that
        // one returns null, id still holds the value assigned just before it.
        int id = 2131362183;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362183);
        if (button != null) {
            id = 2131362207;
            View eventInfoView = ViewBindings.findChildViewById(view, 2131362207);
            if (eventInfoView != null) {
                // The included layout's root goes to its own binding class at once, before the
                // next lookup. Any exception that nested bind throws for its own missing children
                // propagates out of this method unchanged.
                FrontActiveEventViewBinding frontActiveEventViewBinding = FrontActiveEventViewBinding.bind(eventInfoView);
                id = 2131362208;
                LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362208);
                if (linearLayout1 != null) {
                    id = 2131362216;
                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362216);
                    if (linearLayout8 != null) {
                        id = 2131362217;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362217);
                        if (constraintLayout3 != null) {
                            id = 2131362218;
                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362218);
                            if (linearLayout7 != null) {
                                id = 2131362219;
                                RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(view, 2131362219);
                                if (recyclerView4 != null) {
                                    id = 2131362220;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131362220);
                                    if (textView6 != null) {
                                        id = 2131362270;
                                        View frontSliderView = ViewBindings.findChildViewById(view, 2131362270);
                                        if (frontSliderView != null) {
                                            // Same pattern for the slider include: the nested
                                            // binding is created as soon as its root is found and
                                            // is stored instead of the raw view.
                                            FrontSliderBinding frontSliderBinding = FrontSliderBinding.bind(frontSliderView);
                                            id = 2131362300;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362300);
                                            if (constraintLayout2 != null) {
                                                id = 2131362422;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362422);
                                                if (imageView3 != null) {
                                                    id = 2131362415;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362415);
                                                    if (textView5 != null) {
                                                        id = 2131362417;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362417);
                                                        if (progressBar != null) {
                                                            id = 2131362419;
                                                            Button button2 = (Button) ViewBindings.findChildViewById(view, 2131362419);
                                                            if (button2 != null) {
                                                                // The root is cast here, only after the earlier
                                                                // lookups succeed, and this reference is later
                                                                // passed as both rootView and mainLayout. A root
                                                                // that is not a ConstraintLayout fails with
                                                                // ClassCastException at this point instead of the
                                                                // NullPointerException used for missing views.
                                                                ConstraintLayout constraintLayout1 = (ConstraintLayout) view;
                                                                id = 2131362448;
                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362448);
                                                                if (imageView2 != null) {
                                                                    id = 2131362449;
                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362449);
                                                                    if (imageView != null) {
                                                                        id = 2131362465;
                                                                        // Cast to the app's overlay class. A view of another
                                                                        // class under this id makes the cast throw, rather
                                                                        // than failing the null check below.
                                                                        FloatingMarkerTitlesOverlay floatingMarkerTitlesOverlay = (FloatingMarkerTitlesOverlay) ViewBindings.findChildViewById(view, 2131362465);
                                                                        if (floatingMarkerTitlesOverlay != null) {
                                                                            id = 2131362464;
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362464);
                                                                            if (constraintLayout != null) {
                                                                                id = 2131362467;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362467);
                                                                                if (textView4 != null) {
                                                                                    id = 2131362833;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362833);
                                                                                    if (textView3 != null) {
                                                                                        id = 2131362835;
                                                                                        ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, 2131362835);
                                                                                        if (imageView1 != null) {
                                                                                            id = 2131362837;
                                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362837);
                                                                                            if (linearLayout6 != null) {
                                                                                                id = 2131362838;
                                                                                                ListView listView = (ListView) ViewBindings.findChildViewById(view, 2131362838);
                                                                                                if (listView != null) {
                                                                                                    id = 2131362839;
                                                                                                    View lastVisitedView = ViewBindings.findChildViewById(view, 2131362839);
                                                                                                    if (lastVisitedView != null) {
                                                                                                        // Last nested binding. Like the other two it is
                                                                                                        // built inside the chain, so if a later view is
                                                                                                        // missing, it is simply not returned, along with
                                                                                                        // everything else found so far.
                                                                                                        FrontSearchItemBinding frontSearchItemBinding = FrontSearchItemBinding.bind(lastVisitedView);
                                                                                                        id = 2131362840;
                                                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362840);
                                                                                                        if (linearLayout5 != null) {
                                                                                                            id = 2131362842;
                                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362842);
                                                                                                            if (linearLayout4 != null) {
                                                                                                                id = 2131362843;
                                                                                                                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, 2131362843);
                                                                                                                if (autoCompleteTextView != null) {
                                                                                                                    id = 2131362844;
                                                                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362844);
                                                                                                                    if (constraintLayout4 != null) {
                                                                                                                        id = 2131362871;
                                                                                                                        Button button1 = (Button) ViewBindings.findChildViewById(view, 2131362871);
                                                                                                                        if (button1 != null) {
                                                                                                                            id = 2131362982;
                                                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362982);
                                                                                                                            if (linearLayout3 != null) {
                                                                                                                                id = 2131363046;
                                                                                                                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, 2131363046);
                                                                                                                                // Reached only when all thirty-one lookups returned
                                                                                                                                // views. The arguments follow the constructor order,
                                                                                                                                // with the root reference appearing twice.
                                                                                                                                if (recyclerView3 != null)
                                                                                                                                    return new ActivityFrontPageBinding(constraintLayout1, button, frontActiveEventViewBinding, linearLayout1, linearLayout8, constraintLayout3, linearLayout7, recyclerView4, textView6, frontSliderBinding, constraintLayout2, imageView3, textView5, progressBar, button2, constraintLayout1, imageView2, imageView, floatingMarkerTitlesOverlay, constraintLayout, textView4, textView3, imageView1, linearLayout6, listView, frontSearchItemBinding, linearLayout5, linearLayout4, autoCompleteTextView, constraintLayout4, button1, linearLayout3, recyclerView3);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into
        // its resource name for the message. Callers that want to handle a missing view must catch
        // NullPointerException, since that is the type thrown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and nothing is
     * attached.
     */
    public static ActivityFrontPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since parent.addView runs without a
     * null check when it is true.
     */
    public static ActivityFrontPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which bind requires. A non-null parent still supplies layout params for that
        // root.
        View view = inflater.inflate(2131558429, parent, false);
        if (attachToParent)
            parent.addView(view);
        // Binding runs after attaching. If a required view is missing, the layout has already been
        // added to parent when the exception is thrown.
        return bind(view);
    }

    /**
     * Returns the ConstraintLayout cast in bind, the same object as mainLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

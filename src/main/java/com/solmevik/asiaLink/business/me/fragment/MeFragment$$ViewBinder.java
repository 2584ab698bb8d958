/*
 * Attaches the fragment's layout views to its fields and routes three of them to its click
 * handler. The binder interface has two entry points. bind resolves each view id against the
 * source through the finder, stores the views on the target fragment, and installs debounced click
 * listeners. unbind later clears the same 62 fields so the fragment stops pointing at views from a
 * discarded layout. bind must run before the fragment reads any of these fields, and any field
 * added to one method has to be added to the other as well.
 */
package com.solmevik.asiaLink.business.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by MeFragment, so this binder can write straight into that fragment's non-private
 * view fields and call its onClick. The binder itself keeps no state between calls.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up one required view per field, in the order written here. If an id is missing, or the
     * view has the wrong type, the finder throws at that step. Any fields assigned before the
     * failure keep their values and every later field stays unassigned, so a partial bind is
     * possible when the layout and the fragment disagree.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // There is no explicit cast here: castView's generic return type is inferred from the type
        // of the toolbarTitle field. The quoted description only shows up in the exception message
        // when the lookup or the cast fails.
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'");
        // The local view variable is kept because this view needs two things: it is cast into the
        // field and it also gets a listener. The description names both uses, so an error message
        // points to the field and to onClick.
        View view = (View) finder.findRequiredView(source, R.id.photoMess, "field 'photoMess' and method 'onClick'");
        target.photoMess = (CircleImageView) finder.castView(view, R.id.photoMess, "field 'photoMess'");
        // The debouncing listener ignores repeat taps that arrive before the previous click has
        // been handled, so a fast double tap on the photo leads to a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views call the same target.onClick. The fragment's handler
                // has to tell them apart by the view it receives, for example by its id.
                target.onClick(v);
            }
        });
        // This field is bound without a click listener, so it is only a reference the fragment can
        // show, hide or fill in.
        target.havedLogin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.havedLogin, "field 'havedLogin'"), R.id.havedLogin, "field 'havedLogin'");
        // The view variable is reused for the second clickable view. The cast runs before
        // setOnClickListener, so if the cast fails no listener is installed on a view of the wrong
        // type.
        view = (View) finder.findRequiredView(source, R.id.loginBn, "field 'loginBn' and method 'onClick'");
        target.loginBn = (ImageView) finder.castView(view, R.id.loginBn, "field 'loginBn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The Toolbar class comes from androidx.appcompat. In the layout the element must be that
        // class or a subclass of it, otherwise castView throws.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // This is the third and last view that forwards clicks. It uses the same pattern as
        // photoMess and loginBn: look up, cast into the field, then attach a debounced listener
        // that calls onClick.
        view = (View) finder.findRequiredView(source, R.id.hideAmountBn, "field 'hideAmountBn' and method 'onClick'");
        target.hideAmountBn = (ImageView) finder.castView(view, R.id.hideAmountBn, "field 'hideAmountBn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The spinner is only bound here. No selection listener is set in this binder, so any
        // item-selection handling has to be set up by the fragment itself.
        target.currencySpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.currencySpinner, "field 'currencySpinner'"), R.id.currencySpinner, "field 'currencySpinner'");
        // Title and value views are bound in pairs, lettered A through O. Their field types are
        // inferred through castView, the same way as toolbarTitle.
        target.tagTitleA = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleA, "field 'tagTitleA'"), R.id.tagTitleA, "field 'tagTitleA'");
        target.tagValueA = finder.castView((View) finder.findRequiredView(source, R.id.tagValueA, "field 'tagValueA'"), R.id.tagValueA, "field 'tagValueA'");
        target.tagTitleB = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleB, "field 'tagTitleB'"), R.id.tagTitleB, "field 'tagTitleB'");
        target.tagValueB = finder.castView((View) finder.findRequiredView(source, R.id.tagValueB, "field 'tagValueB'"), R.id.tagValueB, "field 'tagValueB'");
        target.tagTitleC = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleC, "field 'tagTitleC'"), R.id.tagTitleC, "field 'tagTitleC'");
        target.tagValueC = finder.castView((View) finder.findRequiredView(source, R.id.tagValueC, "field 'tagValueC'"), R.id.tagValueC, "field 'tagValueC'");
        target.tagTitleD = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleD, "field 'tagTitleD'"), R.id.tagTitleD, "field 'tagTitleD'");
        target.tagValueD = finder.castView((View) finder.findRequiredView(source, R.id.tagValueD, "field 'tagValueD'"), R.id.tagValueD, "field 'tagValueD'");
        target.tagTitleE = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleE, "field 'tagTitleE'"), R.id.tagTitleE, "field 'tagTitleE'");
        target.tagValueE = finder.castView((View) finder.findRequiredView(source, R.id.tagValueE, "field 'tagValueE'"), R.id.tagValueE, "field 'tagValueE'");
        target.tagTitleF = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleF, "field 'tagTitleF'"), R.id.tagTitleF, "field 'tagTitleF'");
        target.tagValueF = finder.castView((View) finder.findRequiredView(source, R.id.tagValueF, "field 'tagValueF'"), R.id.tagValueF, "field 'tagValueF'");
        target.tagTitleG = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleG, "field 'tagTitleG'"), R.id.tagTitleG, "field 'tagTitleG'");
        target.tagValueG = finder.castView((View) finder.findRequiredView(source, R.id.tagValueG, "field 'tagValueG'"), R.id.tagValueG, "field 'tagValueG'");
        target.tagTitleH = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleH, "field 'tagTitleH'"), R.id.tagTitleH, "field 'tagTitleH'");
        target.tagValueH = finder.castView((View) finder.findRequiredView(source, R.id.tagValueH, "field 'tagValueH'"), R.id.tagValueH, "field 'tagValueH'");
        target.tagTitleI = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleI, "field 'tagTitleI'"), R.id.tagTitleI, "field 'tagTitleI'");
        target.tagValueI = finder.castView((View) finder.findRequiredView(source, R.id.tagValueI, "field 'tagValueI'"), R.id.tagValueI, "field 'tagValueI'");
        target.tagTitleJ = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleJ, "field 'tagTitleJ'"), R.id.tagTitleJ, "field 'tagTitleJ'");
        target.tagValueJ = finder.castView((View) finder.findRequiredView(source, R.id.tagValueJ, "field 'tagValueJ'"), R.id.tagValueJ, "field 'tagValueJ'");
        target.tagTitleK = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleK, "field 'tagTitleK'"), R.id.tagTitleK, "field 'tagTitleK'");
        target.tagValueK = finder.castView((View) finder.findRequiredView(source, R.id.tagValueK, "field 'tagValueK'"), R.id.tagValueK, "field 'tagValueK'");
        target.tagTitleL = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleL, "field 'tagTitleL'"), R.id.tagTitleL, "field 'tagTitleL'");
        target.tagValueL = finder.castView((View) finder.findRequiredView(source, R.id.tagValueL, "field 'tagValueL'"), R.id.tagValueL, "field 'tagValueL'");
        target.tagTitleM = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleM, "field 'tagTitleM'"), R.id.tagTitleM, "field 'tagTitleM'");
        target.tagValueM = finder.castView((View) finder.findRequiredView(source, R.id.tagValueM, "field 'tagValueM'"), R.id.tagValueM, "field 'tagValueM'");
        target.tagTitleN = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleN, "field 'tagTitleN'"), R.id.tagTitleN, "field 'tagTitleN'");
        target.tagValueN = finder.castView((View) finder.findRequiredView(source, R.id.tagValueN, "field 'tagValueN'"), R.id.tagValueN, "field 'tagValueN'");
        target.tagTitleO = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleO, "field 'tagTitleO'"), R.id.tagTitleO, "field 'tagTitleO'");
        target.tagValueO = finder.castView((View) finder.findRequiredView(source, R.id.tagValueO, "field 'tagValueO'"), R.id.tagValueO, "field 'tagValueO'");
        // The containers for groups A to C are cast to LinearLayout. Changing one of these in the
        // layout to another ViewGroup type would make castView throw at this line.
        target.tagA = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagA, "field 'tagA'"), R.id.tagA, "field 'tagA'");
        target.tagB = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagB, "field 'tagB'"), R.id.tagB, "field 'tagB'");
        target.tagC = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagC, "field 'tagC'"), R.id.tagC, "field 'tagC'");
        // The containers from D onward, including P, Q and X further down, are cast to
        // RelativeLayout instead. This differs from A to C, so the layout's element type has to be
        // checked per group when it is edited.
        target.tagD = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagD, "field 'tagD'"), R.id.tagD, "field 'tagD'");
        target.tagE = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagE, "field 'tagE'"), R.id.tagE, "field 'tagE'");
        target.tagF = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagF, "field 'tagF'"), R.id.tagF, "field 'tagF'");
        target.tagG = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagG, "field 'tagG'"), R.id.tagG, "field 'tagG'");
        target.tagH = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagH, "field 'tagH'"), R.id.tagH, "field 'tagH'");
        target.tagI = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagI, "field 'tagI'"), R.id.tagI, "field 'tagI'");
        target.tagJ = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagJ, "field 'tagJ'"), R.id.tagJ, "field 'tagJ'");
        target.tagK = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagK, "field 'tagK'"), R.id.tagK, "field 'tagK'");
        target.tagL = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagL, "field 'tagL'"), R.id.tagL, "field 'tagL'");
        target.tagM = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagM, "field 'tagM'"), R.id.tagM, "field 'tagM'");
        target.tagN = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagN, "field 'tagN'"), R.id.tagN, "field 'tagN'");
        target.tagO = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagO, "field 'tagO'"), R.id.tagO, "field 'tagO'");
        // Groups P and Q are bound as triples: title, value, then container. They come after all
        // the A to O containers, but this order only matters for which fields are left unset if a
        // lookup fails.
        target.tagTitleP = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleP, "field 'tagTitleP'"), R.id.tagTitleP, "field 'tagTitleP'");
        target.tagValueP = finder.castView((View) finder.findRequiredView(source, R.id.tagValueP, "field 'tagValueP'"), R.id.tagValueP, "field 'tagValueP'");
        target.tagP = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagP, "field 'tagP'"), R.id.tagP, "field 'tagP'");
        target.tagTitleQ = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleQ, "field 'tagTitleQ'"), R.id.tagTitleQ, "field 'tagTitleQ'");
        target.tagValueQ = finder.castView((View) finder.findRequiredView(source, R.id.tagValueQ, "field 'tagValueQ'"), R.id.tagValueQ, "field 'tagValueQ'");
        target.tagQ = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagQ, "field 'tagQ'"), R.id.tagQ, "field 'tagQ'");
        // Group X follows the same triple pattern as P and Q. Its letter is not part of the A to Q
        // run, but it is handled the same way.
        target.tagTitleX = finder.castView((View) finder.findRequiredView(source, R.id.tagTitleX, "field 'tagTitleX'"), R.id.tagTitleX, "field 'tagTitleX'");
        target.tagValueX = finder.castView((View) finder.findRequiredView(source, R.id.tagValueX, "field 'tagValueX'"), R.id.tagValueX, "field 'tagValueX'");
        target.tagX = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagX, "field 'tagX'"), R.id.tagX, "field 'tagX'");
        // This is the last lookup, so dataSourcesTip is only assigned after every earlier required
        // view has been found and cast.
        target.dataSourcesTip = finder.castView((View) finder.findRequiredView(source, R.id.dataSourcesTip, "field 'dataSourcesTip'"), R.id.dataSourcesTip, "field 'dataSourcesTip'");
    }

    /**
     * Sets every field assigned in bind back to null, in the same order. The fragment is left
     * holding no view references after its layout is discarded.
     */
    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay attached to
        // their views, which become unreachable together with the layout.
        target.toolbarTitle = null;
        target.photoMess = null;
        target.havedLogin = null;
        target.loginBn = null;
        target.toolbar = null;
        target.hideAmountBn = null;
        target.currencySpinner = null;
        target.tagTitleA = null;
        target.tagValueA = null;
        target.tagTitleB = null;
        target.tagValueB = null;
        target.tagTitleC = null;
        target.tagValueC = null;
        target.tagTitleD = null;
        target.tagValueD = null;
        target.tagTitleE = null;
        target.tagValueE = null;
        target.tagTitleF = null;
        target.tagValueF = null;
        target.tagTitleG = null;
        target.tagValueG = null;
        target.tagTitleH = null;
        target.tagValueH = null;
        target.tagTitleI = null;
        target.tagValueI = null;
        target.tagTitleJ = null;
        target.tagValueJ = null;
        target.tagTitleK = null;
        target.tagValueK = null;
        target.tagTitleL = null;
        target.tagValueL = null;
        target.tagTitleM = null;
        target.tagValueM = null;
        target.tagTitleN = null;
        target.tagValueN = null;
        target.tagTitleO = null;
        target.tagValueO = null;
        target.tagA = null;
        target.tagB = null;
        target.tagC = null;
        target.tagD = null;
        target.tagE = null;
        target.tagF = null;
        target.tagG = null;
        target.tagH = null;
        target.tagI = null;
        target.tagJ = null;
        target.tagK = null;
        target.tagL = null;
        target.tagM = null;
        target.tagN = null;
        target.tagO = null;
        target.tagTitleP = null;
        target.tagValueP = null;
        target.tagP = null;
        target.tagTitleQ = null;
        target.tagValueQ = null;
        target.tagQ = null;
        target.tagTitleX = null;
        target.tagValueX = null;
        target.tagX = null;
        // A field that is added to bind but left out here would keep a view from the old layout
        // after unbinding.
        target.dataSourcesTip = null;
    }
}

/*
 * Wires the views of an inflated screen into fields of an AssetsActivity and connects five click
 * handlers, using ButterKnife's binder interface. The bind method looks up each view by resource
 * id through the supplied Finder, casts it to the field's type and stores it. It also attaches
 * debounced listeners that forward to the activity's onClick and onViewClicked methods. The unbind
 * method later clears the same fields. The activity's layout must already be in place when bind
 * runs, because every lookup is required and fails if the view is absent.
 */
package com.solmevik.asiaLink.business.me.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

/**
 * The bound type is generic over subclasses of AssetsActivity, so one binder serves them all.
 * Because the fields are written directly from this class, each must be non-private and visible
 * from this package.
 */
public class AssetsActivity$$ViewBinder<T extends AssetsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same two-step pattern. findRequiredView resolves the id against source
   * and throws with the quoted description if the view is missing. castView then converts it to
   * the field's declared type and throws if the layout's view has an incompatible class, so a
   * layout mismatch fails at bind time rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener below is attached to whatever view
    // this variable holds at that moment, so a listener must stay directly after its own
    // findRequiredView call.
    View view;
    // The description string is used only for the error message. It names the field, so a failure
    // report points at the missing member rather than at a bare id number.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // This view is both stored in a field and given a click handler, which is why its description
    // mentions the field and the method. The listener is attached to the same view object that was
    // just cast and assigned.
    view = finder.findRequiredView(source, R.id.hideAmountBn, "field 'hideAmountBn' and method 'onClick'");
    target.hideAmountBn = finder.castView(view, R.id.hideAmountBn, "field 'hideAmountBn'");
    // DebouncingOnClickListener is ButterKnife's guard against repeated taps. In that library the
    // enabled flag is static, so after one debounced click, every debounced listener on this
    // screen ignores further clicks until the re-enable runnable posted to the main thread has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final parameter captured by the anonymous listener. The listener therefore
        // keeps a reference to the activity for as long as the view holds the listener.
        target.onClick(v);
      }
    });
    // Only the field is bound here; any selection listener for this view has to be set up by the
    // activity itself after bind returns.
    view = finder.findRequiredView(source, R.id.currencySpinner, "field 'currencySpinner'");
    target.currencySpinner = finder.castView(view, R.id.currencySpinner, "field 'currencySpinner'");
    // The labelled values come in title/value pairs, one pair for each letter A to Q plus X, which
    // makes 18 pairs. Each letter's title and value are looked up next to each other.
    view = finder.findRequiredView(source, R.id.tagTitleA, "field 'tagTitleA'");
    target.tagTitleA = finder.castView(view, R.id.tagTitleA, "field 'tagTitleA'");
    view = finder.findRequiredView(source, R.id.tagValueA, "field 'tagValueA'");
    target.tagValueA = finder.castView(view, R.id.tagValueA, "field 'tagValueA'");
    view = finder.findRequiredView(source, R.id.tagTitleB, "field 'tagTitleB'");
    target.tagTitleB = finder.castView(view, R.id.tagTitleB, "field 'tagTitleB'");
    view = finder.findRequiredView(source, R.id.tagValueB, "field 'tagValueB'");
    target.tagValueB = finder.castView(view, R.id.tagValueB, "field 'tagValueB'");
    view = finder.findRequiredView(source, R.id.tagTitleC, "field 'tagTitleC'");
    target.tagTitleC = finder.castView(view, R.id.tagTitleC, "field 'tagTitleC'");
    view = finder.findRequiredView(source, R.id.tagValueC, "field 'tagValueC'");
    target.tagValueC = finder.castView(view, R.id.tagValueC, "field 'tagValueC'");
    view = finder.findRequiredView(source, R.id.tagTitleD, "field 'tagTitleD'");
    target.tagTitleD = finder.castView(view, R.id.tagTitleD, "field 'tagTitleD'");
    view = finder.findRequiredView(source, R.id.tagValueD, "field 'tagValueD'");
    target.tagValueD = finder.castView(view, R.id.tagValueD, "field 'tagValueD'");
    view = finder.findRequiredView(source, R.id.tagTitleE, "field 'tagTitleE'");
    target.tagTitleE = finder.castView(view, R.id.tagTitleE, "field 'tagTitleE'");
    view = finder.findRequiredView(source, R.id.tagValueE, "field 'tagValueE'");
    target.tagValueE = finder.castView(view, R.id.tagValueE, "field 'tagValueE'");
    view = finder.findRequiredView(source, R.id.tagTitleF, "field 'tagTitleF'");
    target.tagTitleF = finder.castView(view, R.id.tagTitleF, "field 'tagTitleF'");
    view = finder.findRequiredView(source, R.id.tagValueF, "field 'tagValueF'");
    target.tagValueF = finder.castView(view, R.id.tagValueF, "field 'tagValueF'");
    view = finder.findRequiredView(source, R.id.tagTitleG, "field 'tagTitleG'");
    target.tagTitleG = finder.castView(view, R.id.tagTitleG, "field 'tagTitleG'");
    view = finder.findRequiredView(source, R.id.tagValueG, "field 'tagValueG'");
    target.tagValueG = finder.castView(view, R.id.tagValueG, "field 'tagValueG'");
    view = finder.findRequiredView(source, R.id.tagTitleH, "field 'tagTitleH'");
    target.tagTitleH = finder.castView(view, R.id.tagTitleH, "field 'tagTitleH'");
    view = finder.findRequiredView(source, R.id.tagValueH, "field 'tagValueH'");
    target.tagValueH = finder.castView(view, R.id.tagValueH, "field 'tagValueH'");
    view = finder.findRequiredView(source, R.id.tagTitleI, "field 'tagTitleI'");
    target.tagTitleI = finder.castView(view, R.id.tagTitleI, "field 'tagTitleI'");
    view = finder.findRequiredView(source, R.id.tagValueI, "field 'tagValueI'");
    target.tagValueI = finder.castView(view, R.id.tagValueI, "field 'tagValueI'");
    view = finder.findRequiredView(source, R.id.tagTitleJ, "field 'tagTitleJ'");
    target.tagTitleJ = finder.castView(view, R.id.tagTitleJ, "field 'tagTitleJ'");
    view = finder.findRequiredView(source, R.id.tagValueJ, "field 'tagValueJ'");
    target.tagValueJ = finder.castView(view, R.id.tagValueJ, "field 'tagValueJ'");
    view = finder.findRequiredView(source, R.id.tagTitleK, "field 'tagTitleK'");
    target.tagTitleK = finder.castView(view, R.id.tagTitleK, "field 'tagTitleK'");
    view = finder.findRequiredView(source, R.id.tagValueK, "field 'tagValueK'");
    target.tagValueK = finder.castView(view, R.id.tagValueK, "field 'tagValueK'");
    view = finder.findRequiredView(source, R.id.tagTitleL, "field 'tagTitleL'");
    target.tagTitleL = finder.castView(view, R.id.tagTitleL, "field 'tagTitleL'");
    view = finder.findRequiredView(source, R.id.tagValueL, "field 'tagValueL'");
    target.tagValueL = finder.castView(view, R.id.tagValueL, "field 'tagValueL'");
    view = finder.findRequiredView(source, R.id.tagTitleM, "field 'tagTitleM'");
    target.tagTitleM = finder.castView(view, R.id.tagTitleM, "field 'tagTitleM'");
    view = finder.findRequiredView(source, R.id.tagValueM, "field 'tagValueM'");
    target.tagValueM = finder.castView(view, R.id.tagValueM, "field 'tagValueM'");
    view = finder.findRequiredView(source, R.id.tagTitleN, "field 'tagTitleN'");
    target.tagTitleN = finder.castView(view, R.id.tagTitleN, "field 'tagTitleN'");
    view = finder.findRequiredView(source, R.id.tagValueN, "field 'tagValueN'");
    target.tagValueN = finder.castView(view, R.id.tagValueN, "field 'tagValueN'");
    view = finder.findRequiredView(source, R.id.tagTitleO, "field 'tagTitleO'");
    target.tagTitleO = finder.castView(view, R.id.tagTitleO, "field 'tagTitleO'");
    view = finder.findRequiredView(source, R.id.tagValueO, "field 'tagValueO'");
    target.tagValueO = finder.castView(view, R.id.tagValueO, "field 'tagValueO'");
    view = finder.findRequiredView(source, R.id.tagTitleP, "field 'tagTitleP'");
    target.tagTitleP = finder.castView(view, R.id.tagTitleP, "field 'tagTitleP'");
    view = finder.findRequiredView(source, R.id.tagValueP, "field 'tagValueP'");
    target.tagValueP = finder.castView(view, R.id.tagValueP, "field 'tagValueP'");
    view = finder.findRequiredView(source, R.id.tagTitleQ, "field 'tagTitleQ'");
    target.tagTitleQ = finder.castView(view, R.id.tagTitleQ, "field 'tagTitleQ'");
    view = finder.findRequiredView(source, R.id.tagValueQ, "field 'tagValueQ'");
    target.tagValueQ = finder.castView(view, R.id.tagValueQ, "field 'tagValueQ'");
    // X is bound after Q, and the same A–Q-then-X ordering is repeated in the tag group and the
    // tagInfo group below.
    view = finder.findRequiredView(source, R.id.tagTitleX, "field 'tagTitleX'");
    target.tagTitleX = finder.castView(view, R.id.tagTitleX, "field 'tagTitleX'");
    view = finder.findRequiredView(source, R.id.tagValueX, "field 'tagValueX'");
    target.tagValueX = finder.castView(view, R.id.tagValueX, "field 'tagValueX'");
    // This second group holds 18 single views keyed by the same letters as the title/value pairs
    // above, each looked up under its own id.
    view = finder.findRequiredView(source, R.id.tagA, "field 'tagA'");
    target.tagA = finder.castView(view, R.id.tagA, "field 'tagA'");
    view = finder.findRequiredView(source, R.id.tagB, "field 'tagB'");
    target.tagB = finder.castView(view, R.id.tagB, "field 'tagB'");
    view = finder.findRequiredView(source, R.id.tagC, "field 'tagC'");
    target.tagC = finder.castView(view, R.id.tagC, "field 'tagC'");
    view = finder.findRequiredView(source, R.id.tagD, "field 'tagD'");
    target.tagD = finder.castView(view, R.id.tagD, "field 'tagD'");
    view = finder.findRequiredView(source, R.id.tagE, "field 'tagE'");
    target.tagE = finder.castView(view, R.id.tagE, "field 'tagE'");
    view = finder.findRequiredView(source, R.id.tagF, "field 'tagF'");
    target.tagF = finder.castView(view, R.id.tagF, "field 'tagF'");
    view = finder.findRequiredView(source, R.id.tagG, "field 'tagG'");
    target.tagG = finder.castView(view, R.id.tagG, "field 'tagG'");
    view = finder.findRequiredView(source, R.id.tagH, "field 'tagH'");
    target.tagH = finder.castView(view, R.id.tagH, "field 'tagH'");
    view = finder.findRequiredView(source, R.id.tagI, "field 'tagI'");
    target.tagI = finder.castView(view, R.id.tagI, "field 'tagI'");
    view = finder.findRequiredView(source, R.id.tagJ, "field 'tagJ'");
    target.tagJ = finder.castView(view, R.id.tagJ, "field 'tagJ'");
    view = finder.findRequiredView(source, R.id.tagK, "field 'tagK'");
    target.tagK = finder.castView(view, R.id.tagK, "field 'tagK'");
    view = finder.findRequiredView(source, R.id.tagL, "field 'tagL'");
    target.tagL = finder.castView(view, R.id.tagL, "field 'tagL'");
    view = finder.findRequiredView(source, R.id.tagM, "field 'tagM'");
    target.tagM = finder.castView(view, R.id.tagM, "field 'tagM'");
    view = finder.findRequiredView(source, R.id.tagN, "field 'tagN'");
    target.tagN = finder.castView(view, R.id.tagN, "field 'tagN'");
    view = finder.findRequiredView(source, R.id.tagO, "field 'tagO'");
    target.tagO = finder.castView(view, R.id.tagO, "field 'tagO'");
    view = finder.findRequiredView(source, R.id.tagP, "field 'tagP'");
    target.tagP = finder.castView(view, R.id.tagP, "field 'tagP'");
    view = finder.findRequiredView(source, R.id.tagQ, "field 'tagQ'");
    target.tagQ = finder.castView(view, R.id.tagQ, "field 'tagQ'");
    view = finder.findRequiredView(source, R.id.tagX, "field 'tagX'");
    target.tagX = finder.castView(view, R.id.tagX, "field 'tagX'");
    // The list and the error layout are ordinary required views. They are bound before the sort
    // indicator images, but the order only matters for which missing view is reported first.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The resource id and the field name differ here. The id is error_layout, while the field and
    // the message use mErrorLayout, so renaming either side means editing this line and the
    // matching line in unbind.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    // These four image views are stored as fields, while the four sort buttons further down are
    // looked up only to attach listeners and are never stored on the activity.
    view = finder.findRequiredView(source, R.id.sortSymbolImg, "field 'sortSymbolImg'");
    target.sortSymbolImg = finder.castView(view, R.id.sortSymbolImg, "field 'sortSymbolImg'");
    view = finder.findRequiredView(source, R.id.sortPriceImg, "field 'sortPriceImg'");
    target.sortPriceImg = finder.castView(view, R.id.sortPriceImg, "field 'sortPriceImg'");
    view = finder.findRequiredView(source, R.id.sortQtyImg, "field 'sortQtyImg'");
    target.sortQtyImg = finder.castView(view, R.id.sortQtyImg, "field 'sortQtyImg'");
    view = finder.findRequiredView(source, R.id.sortMarketImg, "field 'sortMarketImg'");
    target.sortMarketImg = finder.castView(view, R.id.sortMarketImg, "field 'sortMarketImg'");
    // A third 18-member group keyed by the same letters, again ordered A to Q and then X.
    view = finder.findRequiredView(source, R.id.tagInfoA, "field 'tagInfoA'");
    target.tagInfoA = finder.castView(view, R.id.tagInfoA, "field 'tagInfoA'");
    view = finder.findRequiredView(source, R.id.tagInfoB, "field 'tagInfoB'");
    target.tagInfoB = finder.castView(view, R.id.tagInfoB, "field 'tagInfoB'");
    view = finder.findRequiredView(source, R.id.tagInfoC, "field 'tagInfoC'");
    target.tagInfoC = finder.castView(view, R.id.tagInfoC, "field 'tagInfoC'");
    view = finder.findRequiredView(source, R.id.tagInfoD, "field 'tagInfoD'");
    target.tagInfoD = finder.castView(view, R.id.tagInfoD, "field 'tagInfoD'");
    view = finder.findRequiredView(source, R.id.tagInfoE, "field 'tagInfoE'");
    target.tagInfoE = finder.castView(view, R.id.tagInfoE, "field 'tagInfoE'");
    view = finder.findRequiredView(source, R.id.tagInfoF, "field 'tagInfoF'");
    target.tagInfoF = finder.castView(view, R.id.tagInfoF, "field 'tagInfoF'");
    view = finder.findRequiredView(source, R.id.tagInfoG, "field 'tagInfoG'");
    target.tagInfoG = finder.castView(view, R.id.tagInfoG, "field 'tagInfoG'");
    view = finder.findRequiredView(source, R.id.tagInfoH, "field 'tagInfoH'");
    target.tagInfoH = finder.castView(view, R.id.tagInfoH, "field 'tagInfoH'");
    view = finder.findRequiredView(source, R.id.tagInfoI, "field 'tagInfoI'");
    target.tagInfoI = finder.castView(view, R.id.tagInfoI, "field 'tagInfoI'");
    view = finder.findRequiredView(source, R.id.tagInfoJ, "field 'tagInfoJ'");
    target.tagInfoJ = finder.castView(view, R.id.tagInfoJ, "field 'tagInfoJ'");
    view = finder.findRequiredView(source, R.id.tagInfoK, "field 'tagInfoK'");
    target.tagInfoK = finder.castView(view, R.id.tagInfoK, "field 'tagInfoK'");
    view = finder.findRequiredView(source, R.id.tagInfoL, "field 'tagInfoL'");
    target.tagInfoL = finder.castView(view, R.id.tagInfoL, "field 'tagInfoL'");
    view = finder.findRequiredView(source, R.id.tagInfoM, "field 'tagInfoM'");
    target.tagInfoM = finder.castView(view, R.id.tagInfoM, "field 'tagInfoM'");
    view = finder.findRequiredView(source, R.id.tagInfoN, "field 'tagInfoN'");
    target.tagInfoN = finder.castView(view, R.id.tagInfoN, "field 'tagInfoN'");
    view = finder.findRequiredView(source, R.id.tagInfoO, "field 'tagInfoO'");
    target.tagInfoO = finder.castView(view, R.id.tagInfoO, "field 'tagInfoO'");
    view = finder.findRequiredView(source, R.id.tagInfoP, "field 'tagInfoP'");
    target.tagInfoP = finder.castView(view, R.id.tagInfoP, "field 'tagInfoP'");
    view = finder.findRequiredView(source, R.id.tagInfoQ, "field 'tagInfoQ'");
    target.tagInfoQ = finder.castView(view, R.id.tagInfoQ, "field 'tagInfoQ'");
    view = finder.findRequiredView(source, R.id.tagInfoX, "field 'tagInfoX'");
    target.tagInfoX = finder.castView(view, R.id.tagInfoX, "field 'tagInfoX'");
    // This is the last field binding. Everything after it only attaches listeners and assigns
    // nothing to the target.
    view = finder.findRequiredView(source, R.id.dataSourcesTip, "field 'dataSourcesTip'");
    target.dataSourcesTip = finder.castView(view, R.id.dataSourcesTip, "field 'dataSourcesTip'");
    // The description names only the method because this button has no field. If the lookup fails,
    // the error message refers to onViewClicked.
    view = finder.findRequiredView(source, R.id.sortSymbolBn, "method 'onViewClicked'");
    // All four sort buttons share one handler on the activity. The handler is passed the clicked
    // view, so the view is the only argument that tells the four buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Because the static debounce flag is shared, a tap on this button in the same frame as a
        // tap on another debounced button is dropped.
        target.onViewClicked(v);
      }
    });
    // The same handler and the same debouncing apply to the second sort button.
    view = finder.findRequiredView(source, R.id.sortPriceBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The third sort button repeats the pattern exactly. Its listener again forwards only the view
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.sortQtyBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last listener attached in bind. Adding another button means another lookup plus
    // listener pair placed after this one.
    view = finder.findRequiredView(source, R.id.sortMarketBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The unbind method nulls every field that bind assigned, in the same order, so the activity
   * stops holding its views. It does nothing to the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Only field references are cleared here; the click listeners set in bind stay attached to
    // their views, and the views are not touched.
    target.toolbarTitle = null;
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
    target.tagTitleP = null;
    target.tagValueP = null;
    target.tagTitleQ = null;
    target.tagValueQ = null;
    target.tagTitleX = null;
    target.tagValueX = null;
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
    target.tagP = null;
    target.tagQ = null;
    target.tagX = null;
    // The list and the error layout are released by their field names, which for the error layout
    // differs from its resource id.
    target.recyclerview = null;
    target.mErrorLayout = null;
    target.sortSymbolImg = null;
    target.sortPriceImg = null;
    target.sortQtyImg = null;
    target.sortMarketImg = null;
    target.tagInfoA = null;
    target.tagInfoB = null;
    target.tagInfoC = null;
    target.tagInfoD = null;
    target.tagInfoE = null;
    target.tagInfoF = null;
    target.tagInfoG = null;
    target.tagInfoH = null;
    target.tagInfoI = null;
    target.tagInfoJ = null;
    target.tagInfoK = null;
    target.tagInfoL = null;
    target.tagInfoM = null;
    target.tagInfoN = null;
    target.tagInfoO = null;
    target.tagInfoP = null;
    target.tagInfoQ = null;
    target.tagInfoX = null;
    // This is the last field set in bind. Any field added to bind needs a matching null assignment
    // here, or unbind will leave that view referenced.
    target.dataSourcesTip = null;
  }
}

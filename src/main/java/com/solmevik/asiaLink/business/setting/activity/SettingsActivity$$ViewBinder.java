/*
 * Connects the settings screen's layout to SettingsActivity. bind looks up each required view by
 * id in the source and stores seven of them in the activity's fields. It also sends clicks from
 * ten views to the single target.onClick, whose switch on the view id decides what each click
 * does. unbind clears the same seven fields, so the fields must not be read before bind runs or
 * after unbind.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsActivity$$ViewBinder<T extends com.solmevik.asiaLink.business.setting.activity.SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing from the layout instead
    // of returning null, so a layout without the view fails at bind time and not later in the
    // activity.
    view = finder.findRequiredView(source, R.id.defDisplayColor, "field 'defDisplayColor'");
    // castView turns the found View into the field's declared type, here TextView; a view of
    // another type fails here with the field named in the message.
    target.defDisplayColor = finder.castView(view, R.id.defDisplayColor, "field 'defDisplayColor'");
    view = finder.findRequiredView(source, R.id.dateformat, "field 'dateformat'");
    target.dateformat = finder.castView(view, R.id.dateformat, "field 'dateformat'");
    // photoMess is both a field and a click source, so the same view is cast into the field and
    // also given a listener.
    view = finder.findRequiredView(source, R.id.photoMess, "field 'photoMess' and method 'onClick'");
    target.photoMess = finder.castView(view, R.id.photoMess, "field 'photoMess'");
    // The debouncing listener drops clicks that arrive right after another one, so a fast double
    // tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginName, "field 'loginName'");
    target.loginName = finder.castView(view, R.id.loginName, "field 'loginName'");
    view = finder.findRequiredView(source, R.id.langCode, "field 'langCode'");
    target.langCode = finder.castView(view, R.id.langCode, "field 'langCode'");
    view = finder.findRequiredView(source, R.id.trustedDevicesBn, "field 'trustedDevicesBn' and method 'onClick'");
    target.trustedDevicesBn = finder.castView(view, R.id.trustedDevicesBn, "field 'trustedDevicesBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trustedDevicesSpace, "field 'trustedDevicesSpace'");
    // trustedDevicesSpace is declared as a plain View, so it is stored without a cast.
    target.trustedDevicesSpace = view;
    // From here on, the views are bound only for clicks and no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.meInfoBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.defDisplayColorBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dateformatBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modifyLoginPassBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logoutBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.backBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.langCodeBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutmeBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the seven fields that bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.defDisplayColor = null;
    target.dateformat = null;
    target.photoMess = null;
    target.loginName = null;
    target.langCode = null;
    target.trustedDevicesBn = null;
    target.trustedDevicesSpace = null;
  }
}

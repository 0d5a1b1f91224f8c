/*
 * Binds a DeviceFragmentNew to the views of its inflated layout. The constructor looks up each
 * view by resource id under the given root, stores typed references in the fragment's fields, and
 * attaches click listeners that call the fragment's handler methods. Each view that gets a
 * listener is also kept in a private field here, so that unbind can detach it later. Calls must
 * come in order: construct once, then call unbind at most once, because a second unbind throws.
 */
package xfkj.fitpro.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class DeviceFragmentNew_ViewBinding implements Unbinder {
  /**
   * The bound fragment, which unbind sets to null; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private DeviceFragmentNew target;

  /**
   * Every view that gets a click listener is held here, including the four clickable views with no
   * matching fragment field, so unbind can remove each listener without searching the hierarchy
   * again.
   */
  private View handLightView;
  private View disturbView;
  private View alarmsView;
  private View longSitView;
  private View findCardView;
  private View remoteCameraCardView;
  private View msgPushView;
  private View resetDeviceView;
  private View unbindDeviceView;
  private View otherView;
  private View bindView;
  private View goBindView;
  private View syncContractsView;
  private View clockDialSettingsView;

  /**
   * The source is the root view searched for every id. A required lookup throws when the id is not
   * found, and its description string names the field or method for the error message, so a layout
   * without any one of these ids fails at bind time.
   */
  public DeviceFragmentNew_ViewBinding(final DeviceFragmentNew target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a typed field and a listener; the four
    // lookups above it need no listener and skip this step.
    View view;
    target.mImgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'mImgDevice'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mTvDeviceVersion'", TextView.class);
    // The view is first found as a plain View and then cast separately, because the untyped
    // reference is what gets stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_hand_light, "field 'mTvHandLight' and method 'onMTvHandLightClicked'");
    target.mTvHandLight = Utils.castView(view, R.id.tv_hand_light, "field 'mTvHandLight'", TextView.class);
    handLightView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so one quick double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast to TextView to match the handler's parameter type; the index
        // and name arguments only label the error raised if the cast fails.
        target.onMTvHandLightClicked(Utils.castParam(v, "doClick", 0, "onMTvHandLightClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disturb, "field 'mTvDisturb' and method 'onMTvDisturbClicked'");
    target.mTvDisturb = Utils.castView(view, R.id.tv_disturb, "field 'mTvDisturb'", TextView.class);
    disturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvDisturbClicked(Utils.castParam(v, "doClick", 0, "onMTvDisturbClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarms, "field 'mTvAlarms' and method 'onMTvAlarmsClicked'");
    target.mTvAlarms = Utils.castView(view, R.id.tv_alarms, "field 'mTvAlarms'", TextView.class);
    alarmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvAlarmsClicked(Utils.castParam(v, "doClick", 0, "onMTvAlarmsClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long_sit, "field 'mTvLongSit' and method 'onMTvLongSitClicked'");
    target.mTvLongSit = Utils.castView(view, R.id.tv_long_sit, "field 'mTvLongSit'", TextView.class);
    longSitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvLongSitClicked(Utils.castParam(v, "doClick", 0, "onMTvLongSitClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.card_find, "field 'mCardFind' and method 'onMCardFindClicked'");
    target.mCardFind = Utils.castView(view, R.id.card_find, "field 'mCardFind'", CardView.class);
    findCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no parameter, so the clicked view is not cast or passed along.
        target.onMCardFindClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_remote_camera, "field 'mCardRemoteCamera' and method 'onMCardRemoteCameraClicked'");
    target.mCardRemoteCamera = Utils.castView(view, R.id.card_remote_camera, "field 'mCardRemoteCamera'", CardView.class);
    remoteCameraCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCardRemoteCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_push, "field 'mTvMsgPush' and method 'onMTvMsgPushClicked'");
    target.mTvMsgPush = Utils.castView(view, R.id.tv_msg_push, "field 'mTvMsgPush'", TextView.class);
    msgPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvMsgPushClicked(Utils.castParam(v, "doClick", 0, "onMTvMsgPushClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_device, "field 'mTvResetDevice' and method 'onMTvResetDeviceClicked'");
    target.mTvResetDevice = Utils.castView(view, R.id.tv_reset_device, "field 'mTvResetDevice'", TextView.class);
    resetDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The reset and unbind handlers also take no argument, unlike the neighbouring text-view
        // handlers that receive the clicked TextView.
        target.onMTvResetDeviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind_device, "field 'mTvUnbindDevice' and method 'onMTvUnbindDeviceClicked'");
    target.mTvUnbindDevice = Utils.castView(view, R.id.tv_unbind_device, "field 'mTvUnbindDevice'", TextView.class);
    unbindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvUnbindDeviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onMTvOtherClicked'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvOtherClicked(Utils.castParam(v, "doClick", 0, "onMTvOtherClicked", 0, TextView.class));
      }
    });
    // These four views are stored on the fragment but get no listener here, so unbind only nulls
    // their fields.
    target.mCardOther = Utils.findRequiredViewAsType(source, R.id.card_other, "field 'mCardOther'", CardView.class);
    target.mCardBind = Utils.findRequiredViewAsType(source, R.id.card_bind, "field 'mCardBind'", CardView.class);
    target.mLlDailyContract = Utils.findRequiredViewAsType(source, R.id.ll_daily_contract, "field 'mLlDailyContract'", LinearLayout.class);
    target.mLlClockDialSettings = Utils.findRequiredViewAsType(source, R.id.ll_clock_dial_settings, "field 'mLlClockDialSettings'", LinearLayout.class);
    // This view has no fragment field and exists here only for its listener; the btn_go_bind
    // button below calls the same onMImgDeviceClicked handler, so both entry points act the same.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onMImgDeviceClicked'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgDeviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_bind, "method 'onMImgDeviceClicked'");
    goBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgDeviceClicked();
      }
    });
    // Like the bind views, the sync and dial-settings entries are looked up only to attach
    // listeners, so this class holds their only references.
    view = Utils.findRequiredView(source, R.id.tv_sync_contracts, "method 'onMTvSyncContractsClicked'");
    syncContractsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvSyncContractsClicked(Utils.castParam(v, "doClick", 0, "onMTvSyncContractsClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clock_dial_settings, "method 'onMTvClockDialSettingsClicked'");
    clockDialSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvClockDialSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local so the field can be cleared first while the old value is
    // still used to null its view fields.
    DeviceFragmentNew target = this.target;
    // A second call finds target already null and fails here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field of the fragment drops its references into the old view hierarchy.
    target.mImgDevice = null;
    target.mTvStatus = null;
    target.mTvDeviceVersion = null;
    target.mTvHandLight = null;
    target.mTvDisturb = null;
    target.mTvAlarms = null;
    target.mTvLongSit = null;
    target.mCardFind = null;
    target.mCardRemoteCamera = null;
    target.mTvMsgPush = null;
    target.mTvResetDevice = null;
    target.mTvUnbindDevice = null;
    target.mTvOther = null;
    target.mCardOther = null;
    target.mCardBind = null;
    target.mLlDailyContract = null;
    target.mLlClockDialSettings = null;

    // Each anonymous listener captures the fragment, so it is removed before the view reference is
    // dropped; otherwise a view that stays alive would keep invoking, and holding, the old
    // fragment.
    handLightView.setOnClickListener(null);
    handLightView = null;
    disturbView.setOnClickListener(null);
    disturbView = null;
    alarmsView.setOnClickListener(null);
    alarmsView = null;
    longSitView.setOnClickListener(null);
    longSitView = null;
    findCardView.setOnClickListener(null);
    findCardView = null;
    remoteCameraCardView.setOnClickListener(null);
    remoteCameraCardView = null;
    msgPushView.setOnClickListener(null);
    msgPushView = null;
    resetDeviceView.setOnClickListener(null);
    resetDeviceView = null;
    unbindDeviceView.setOnClickListener(null);
    unbindDeviceView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    // These two views share one handler but were bound as separate views, so each needs its own
    // listener removed.
    bindView.setOnClickListener(null);
    bindView = null;
    goBindView.setOnClickListener(null);
    goBindView = null;
    syncContractsView.setOnClickListener(null);
    syncContractsView = null;
    // This is the last listener removed; after this point this object holds no views and no
    // fragment.
    clockDialSettingsView.setOnClickListener(null);
    clockDialSettingsView = null;
  }
}

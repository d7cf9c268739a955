/*
 * Turns Android layout resource ids and root-view tags into the matching ViewDataBinding objects
 * for 90 bound layouts. It also answers the reverse tag-to-layout and binding-id-to-name queries
 * of the androidx DataBinderMapper contract. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which yields a dense index from 1 to 90, or 0 when the layout is not
 * handled here. getDataBinder splits that index into blocks of 50 and passes it to one of two
 * switch methods, which check the tag string before constructing the binding class. The lookup
 * tables are static, filled once in static initializers and only read afterwards.
 */
package ir.ixviren.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.ixviren.android.databinding.ActionImageBottomSheetFragmentBindingImpl;
import ir.ixviren.android.databinding.ActivityAboutUsBindingImpl;
import ir.ixviren.android.databinding.ActivityAddCreditBindingImpl;
import ir.ixviren.android.databinding.ActivityAdvertisementViewBindingImpl;
import ir.ixviren.android.databinding.ActivityBookMarkListBindingImpl;
import ir.ixviren.android.databinding.ActivityCallBackPaymentBindingImpl;
import ir.ixviren.android.databinding.ActivityChargeResumeBindingImpl;
import ir.ixviren.android.databinding.ActivityChargeResumeRuleBindingImpl;
import ir.ixviren.android.databinding.ActivityDialogBindingImpl;
import ir.ixviren.android.databinding.ActivityEducationRecordsBindingImpl;
import ir.ixviren.android.databinding.ActivityEmployerMainBindingImpl;
import ir.ixviren.android.databinding.ActivityFactorBindingImpl;
import ir.ixviren.android.databinding.ActivityFaqBindingImpl;
import ir.ixviren.android.databinding.ActivityFilterBindingImpl;
import ir.ixviren.android.databinding.ActivityMainWorkerBindingImpl;
import ir.ixviren.android.databinding.ActivityMyAdvertisementViewBindingImpl;
import ir.ixviren.android.databinding.ActivityMySiteAdViewBindingImpl;
import ir.ixviren.android.databinding.ActivityPaymentBindingImpl;
import ir.ixviren.android.databinding.ActivityRegisterBindingImpl;
import ir.ixviren.android.databinding.ActivityResumeRelatedBindingImpl;
import ir.ixviren.android.databinding.ActivitySearchBindingImpl;
import ir.ixviren.android.databinding.ActivitySelectProvinceBindingImpl;
import ir.ixviren.android.databinding.ActivitySelectUserTypeBindingImpl;
import ir.ixviren.android.databinding.ActivitySiteAdBindingImpl;
import ir.ixviren.android.databinding.ActivitySlideShowBindingImpl;
import ir.ixviren.android.databinding.ActivitySplashBindingImpl;
import ir.ixviren.android.databinding.ActivityTransactionBindingImpl;
import ir.ixviren.android.databinding.ActivityWebViewBindingImpl;
import ir.ixviren.android.databinding.ActivityWorkExperienceBindingImpl;
import ir.ixviren.android.databinding.AddFilterItemBindingImpl;
import ir.ixviren.android.databinding.AdvertiseRegisterFragmentBindingImpl;
import ir.ixviren.android.databinding.AgeBottomSheetBindingImpl;
import ir.ixviren.android.databinding.CallInfoBottomSheetBindingImpl;
import ir.ixviren.android.databinding.DataEntryBindingImpl;
import ir.ixviren.android.databinding.DateBottomSheetBindingImpl;
import ir.ixviren.android.databinding.DialogAddCallItemBindingImpl;
import ir.ixviren.android.databinding.DialogAddCreditBindingImpl;
import ir.ixviren.android.databinding.DialogAddEducationRecordsBindingImpl;
import ir.ixviren.android.databinding.DialogAddSkillBindingImpl;
import ir.ixviren.android.databinding.DialogConfirmMessageBindingImpl;
import ir.ixviren.android.databinding.DialogOpenWebSiteBindingImpl;
import ir.ixviren.android.databinding.DialogRateBindingImpl;
import ir.ixviren.android.databinding.DialogRegisterBindingImpl;
import ir.ixviren.android.databinding.DialogReportBindingImpl;
import ir.ixviren.android.databinding.DialogShowImageBindingImpl;
import ir.ixviren.android.databinding.ExtendedActivityBindingImpl;
import ir.ixviren.android.databinding.FilterItemBindingImpl;
import ir.ixviren.android.databinding.FragmentAccountBindingImpl;
import ir.ixviren.android.databinding.FragmentAdListBindingImpl;
import ir.ixviren.android.databinding.FragmentAdvertisementRegistrationBindingImpl;
import ir.ixviren.android.databinding.FragmentBannersBindingImpl;
import ir.ixviren.android.databinding.FragmentChatBindingImpl;
import ir.ixviren.android.databinding.FragmentCvBindingImpl;
import ir.ixviren.android.databinding.FragmentMainAdBindingImpl;
import ir.ixviren.android.databinding.FragmentMyAdsBindingImpl;
import ir.ixviren.android.databinding.FragmentWorkerProposalJobsBindingImpl;
import ir.ixviren.android.databinding.HourWorkBottomSheetBindingImpl;
import ir.ixviren.android.databinding.ImageSelectBindingImpl;
import ir.ixviren.android.databinding.ItemStringDeleteBindingImpl;
import ir.ixviren.android.databinding.JobCategoryBindingImpl;
import ir.ixviren.android.databinding.JobCategoryFullBindingImpl;
import ir.ixviren.android.databinding.JobCategorySearchBindingImpl;
import ir.ixviren.android.databinding.LayoutWorkExperienceBindingImpl;
import ir.ixviren.android.databinding.MobileEntryBindingImpl;
import ir.ixviren.android.databinding.RecAdvertisingBindingImpl;
import ir.ixviren.android.databinding.RecBorderBindingImpl;
import ir.ixviren.android.databinding.RecButtonBindingImpl;
import ir.ixviren.android.databinding.RecCallInfoBindingImpl;
import ir.ixviren.android.databinding.RecCallItemBindingImpl;
import ir.ixviren.android.databinding.RecChatBindingImpl;
import ir.ixviren.android.databinding.RecCityBindingImpl;
import ir.ixviren.android.databinding.RecDivarPhoneBindingImpl;
import ir.ixviren.android.databinding.RecEducationRecordsBindingImpl;
import ir.ixviren.android.databinding.RecFaqBindingImpl;
import ir.ixviren.android.databinding.RecMultipleChoiceItemBindingImpl;
import ir.ixviren.android.databinding.RecResumeRelatedBindingImpl;
import ir.ixviren.android.databinding.RecSelectedCitySearchBindingImpl;
import ir.ixviren.android.databinding.RecSingleItemBindingImpl;
import ir.ixviren.android.databinding.RecSingleItemImageCheckBindingImpl;
import ir.ixviren.android.databinding.RecSiteAdvertisingBindingImpl;
import ir.ixviren.android.databinding.RecTitleBindingImpl;
import ir.ixviren.android.databinding.RecTransactionBindingImpl;
import ir.ixviren.android.databinding.RecWorkExperienceBindingImpl;
import ir.ixviren.android.databinding.ShareCvBottomSheetBindingImpl;
import ir.ixviren.android.databinding.ShowStatusPaymentBindingImpl;
import ir.ixviren.android.databinding.SliderBindingImpl;
import ir.ixviren.android.databinding.StepBarBindingImpl;
import ir.ixviren.android.databinding.TableRowBindingImpl;
import ir.ixviren.android.databinding.ToolbarBindingImpl;
import ir.ixviren.android.databinding.UploadImageItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper base. The five public overrides are its only entry points,
 * and every other member is private or sits in a private nested class. For a layout to resolve in
 * both directions, four places must agree: its dense constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, one switch case in the right block, and its tag in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not handled here". The values run without gaps from 1 to 90. Each
   * must be unique, because they label switch cases and a duplicate label would not compile.
   */
  private static final int LAYOUT_ACTIONIMAGEBOTTOMSHEETFRAGMENT = 1;

  /**
   * Index 2. Every constant from 1 to 50 must have its case in internalGetViewDataBinding0,
   * because getDataBinder computes (2 - 1) / 50 = 0 and calls that method.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

  private static final int LAYOUT_ACTIVITYADDCREDIT = 3;

  private static final int LAYOUT_ACTIVITYADVERTISEMENTVIEW = 4;

  private static final int LAYOUT_ACTIVITYBOOKMARKLIST = 5;

  private static final int LAYOUT_ACTIVITYCALLBACKPAYMENT = 6;

  private static final int LAYOUT_ACTIVITYCHARGERESUME = 7;

  private static final int LAYOUT_ACTIVITYCHARGERESUMERULE = 8;

  private static final int LAYOUT_ACTIVITYDIALOG = 9;

  private static final int LAYOUT_ACTIVITYEDUCATIONRECORDS = 10;

  private static final int LAYOUT_ACTIVITYEMPLOYERMAIN = 11;

  private static final int LAYOUT_ACTIVITYFACTOR = 12;

  private static final int LAYOUT_ACTIVITYFAQ = 13;

  private static final int LAYOUT_ACTIVITYFILTER = 14;

  private static final int LAYOUT_ACTIVITYMAINWORKER = 15;

  private static final int LAYOUT_ACTIVITYMYADVERTISEMENTVIEW = 16;

  private static final int LAYOUT_ACTIVITYMYSITEADVIEW = 17;

  private static final int LAYOUT_ACTIVITYPAYMENT = 18;

  private static final int LAYOUT_ACTIVITYREGISTER = 19;

  private static final int LAYOUT_ACTIVITYRESUMERELATED = 20;

  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSELECTPROVINCE = 22;

  private static final int LAYOUT_ACTIVITYSELECTUSERTYPE = 23;

  private static final int LAYOUT_ACTIVITYSITEAD = 24;

  private static final int LAYOUT_ACTIVITYSLIDESHOW = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 27;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 28;

  private static final int LAYOUT_ACTIVITYWORKEXPERIENCE = 29;

  private static final int LAYOUT_ADDFILTERITEM = 30;

  private static final int LAYOUT_ADVERTISEREGISTERFRAGMENT = 31;

  private static final int LAYOUT_AGEBOTTOMSHEET = 32;

  private static final int LAYOUT_CALLINFOBOTTOMSHEET = 33;

  private static final int LAYOUT_DATAENTRY = 34;

  private static final int LAYOUT_DATEBOTTOMSHEET = 35;

  private static final int LAYOUT_DIALOGADDCALLITEM = 36;

  private static final int LAYOUT_DIALOGADDCREDIT = 37;

  private static final int LAYOUT_DIALOGADDEDUCATIONRECORDS = 38;

  private static final int LAYOUT_DIALOGADDSKILL = 39;

  private static final int LAYOUT_DIALOGCONFIRMMESSAGE = 40;

  private static final int LAYOUT_DIALOGOPENWEBSITE = 41;

  private static final int LAYOUT_DIALOGRATE = 42;

  private static final int LAYOUT_DIALOGREGISTER = 43;

  private static final int LAYOUT_DIALOGREPORT = 44;

  private static final int LAYOUT_DIALOGSHOWIMAGE = 45;

  private static final int LAYOUT_EXTENDEDACTIVITY = 46;

  private static final int LAYOUT_FILTERITEM = 47;

  private static final int LAYOUT_FRAGMENTACCOUNT = 48;

  private static final int LAYOUT_FRAGMENTADLIST = 49;

  /**
   * Index 50 is the last one routed to internalGetViewDataBinding0: (50 - 1) / 50 = 49 / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_FRAGMENTADVERTISEMENTREGISTRATION = 50;

  /**
   * Index 51 opens the second block: (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1 and not in the first switch.
   */
  private static final int LAYOUT_FRAGMENTBANNERS = 51;

  private static final int LAYOUT_FRAGMENTCHAT = 52;

  private static final int LAYOUT_FRAGMENTCV = 53;

  private static final int LAYOUT_FRAGMENTMAINAD = 54;

  private static final int LAYOUT_FRAGMENTMYADS = 55;

  private static final int LAYOUT_FRAGMENTWORKERPROPOSALJOBS = 56;

  private static final int LAYOUT_HOURWORKBOTTOMSHEET = 57;

  private static final int LAYOUT_IMAGESELECT = 58;

  private static final int LAYOUT_ITEMSTRINGDELETE = 59;

  private static final int LAYOUT_JOBCATEGORY = 60;

  private static final int LAYOUT_JOBCATEGORYFULL = 61;

  private static final int LAYOUT_JOBCATEGORYSEARCH = 62;

  private static final int LAYOUT_LAYOUTWORKEXPERIENCE = 63;

  private static final int LAYOUT_MOBILEENTRY = 64;

  private static final int LAYOUT_RECADVERTISING = 65;

  private static final int LAYOUT_RECBORDER = 66;

  private static final int LAYOUT_RECBUTTON = 67;

  private static final int LAYOUT_RECCALLINFO = 68;

  private static final int LAYOUT_RECCALLITEM = 69;

  private static final int LAYOUT_RECCHAT = 70;

  private static final int LAYOUT_RECCITY = 71;

  private static final int LAYOUT_RECDIVARPHONE = 72;

  private static final int LAYOUT_RECEDUCATIONRECORDS = 73;

  private static final int LAYOUT_RECFAQ = 74;

  private static final int LAYOUT_RECMULTIPLECHOICEITEM = 75;

  private static final int LAYOUT_RECRESUMERELATED = 76;

  private static final int LAYOUT_RECSELECTEDCITYSEARCH = 77;

  private static final int LAYOUT_RECSINGLEITEM = 78;

  private static final int LAYOUT_RECSINGLEITEMIMAGECHECK = 79;

  private static final int LAYOUT_RECSITEADVERTISING = 80;

  private static final int LAYOUT_RECTITLE = 81;

  private static final int LAYOUT_RECTRANSACTION = 82;

  private static final int LAYOUT_RECWORKEXPERIENCE = 83;

  private static final int LAYOUT_SHARECVBOTTOMSHEET = 84;

  private static final int LAYOUT_SHOWSTATUSPAYMENT = 85;

  private static final int LAYOUT_SLIDER = 86;

  private static final int LAYOUT_STEPBAR = 87;

  private static final int LAYOUT_TABLEROW = 88;

  private static final int LAYOUT_TOOLBAR = 89;

  /**
   * Highest index, 90, and (90 - 1) / 50 = 1 keeps it in the second block. The capacities of 90
   * used for both tables match this count; a further entry would only make those collections grow.
   */
  private static final int LAYOUT_UPLOADIMAGEITEM = 90;

  /**
   * Maps each R.layout resource id to its dense index. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so the order of the puts below does not affect lookups. The
   * capacity of 90 fits every entry the static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Runs once, during class initialization, before any instance method can read the table. A
    // second put with the same resource id would silently overwrite the first, so each layout must
    // appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_image_bottom_sheet_fragment, LAYOUT_ACTIONIMAGEBOTTOMSHEETFRAGMENT);
    // Keys come from R.layout fields rather than literal numbers, so the table follows whatever
    // ids the resources carry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_credit, LAYOUT_ACTIVITYADDCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertisement_view, LAYOUT_ACTIVITYADVERTISEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_mark_list, LAYOUT_ACTIVITYBOOKMARKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_back_payment, LAYOUT_ACTIVITYCALLBACKPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_resume, LAYOUT_ACTIVITYCHARGERESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_resume_rule, LAYOUT_ACTIVITYCHARGERESUMERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_education_records, LAYOUT_ACTIVITYEDUCATIONRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employer_main, LAYOUT_ACTIVITYEMPLOYERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_factor, LAYOUT_ACTIVITYFACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_worker, LAYOUT_ACTIVITYMAINWORKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_advertisement_view, LAYOUT_ACTIVITYMYADVERTISEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_site_ad_view, LAYOUT_ACTIVITYMYSITEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resume_related, LAYOUT_ACTIVITYRESUMERELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_province, LAYOUT_ACTIVITYSELECTPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_user_type, LAYOUT_ACTIVITYSELECTUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_ad, LAYOUT_ACTIVITYSITEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slide_show, LAYOUT_ACTIVITYSLIDESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_experience, LAYOUT_ACTIVITYWORKEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_filter_item, LAYOUT_ADDFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advertise_register_fragment, LAYOUT_ADVERTISEREGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.age_bottom_sheet, LAYOUT_AGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_info_bottom_sheet, LAYOUT_CALLINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_entry, LAYOUT_DATAENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_bottom_sheet, LAYOUT_DATEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_call_item, LAYOUT_DIALOGADDCALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_credit, LAYOUT_DIALOGADDCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_education_records, LAYOUT_DIALOGADDEDUCATIONRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_skill, LAYOUT_DIALOGADDSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_message, LAYOUT_DIALOGCONFIRMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_web_site, LAYOUT_DIALOGOPENWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate, LAYOUT_DIALOGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_register, LAYOUT_DIALOGREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_image, LAYOUT_DIALOGSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extended_activity, LAYOUT_EXTENDEDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item, LAYOUT_FILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_list, LAYOUT_FRAGMENTADLIST);
    // Last entry whose value falls in the first block (index 50). Entries after it map to indices
    // 51 and above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advertisement_registration, LAYOUT_FRAGMENTADVERTISEMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banners, LAYOUT_FRAGMENTBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cv, LAYOUT_FRAGMENTCV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_ad, LAYOUT_FRAGMENTMAINAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ads, LAYOUT_FRAGMENTMYADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_worker_proposal_jobs, LAYOUT_FRAGMENTWORKERPROPOSALJOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hour_work_bottom_sheet, LAYOUT_HOURWORKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_select, LAYOUT_IMAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_string_delete, LAYOUT_ITEMSTRINGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_category, LAYOUT_JOBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_category_full, LAYOUT_JOBCATEGORYFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_category_search, LAYOUT_JOBCATEGORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_work_experience, LAYOUT_LAYOUTWORKEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobile_entry, LAYOUT_MOBILEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_advertising, LAYOUT_RECADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_border, LAYOUT_RECBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_button, LAYOUT_RECBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_call_info, LAYOUT_RECCALLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_call_item, LAYOUT_RECCALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_chat, LAYOUT_RECCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_city, LAYOUT_RECCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_divar_phone, LAYOUT_RECDIVARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_education_records, LAYOUT_RECEDUCATIONRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_faq, LAYOUT_RECFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_multiple_choice_item, LAYOUT_RECMULTIPLECHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_resume_related, LAYOUT_RECRESUMERELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_selected_city_search, LAYOUT_RECSELECTEDCITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_single_item, LAYOUT_RECSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_single_item_image_check, LAYOUT_RECSINGLEITEMIMAGECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_site_advertising, LAYOUT_RECSITEADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_title, LAYOUT_RECTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_transaction, LAYOUT_RECTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_work_experience, LAYOUT_RECWORKEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_cv_bottom_sheet, LAYOUT_SHARECVBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_status_payment, LAYOUT_SHOWSTATUSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider, LAYOUT_SLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_bar, LAYOUT_STEPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_row, LAYOUT_TABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    // Final entry. The table now holds 90 keys, one per dense constant, and no other code writes
    // to it afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_image_item, LAYOUT_UPLOADIMAGEITEM);
  }

  /**
   * Builds the binding for dense indices 1 to 50. Each case accepts only the exact tag string of
   * its layout and otherwise throws IllegalArgumentException. A view inflated from another layout,
   * or one whose tag was replaced, therefore fails loudly instead of being bound to the wrong
   * class. The DataBindingComponent and the view go unchanged into the binding constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels here are the constants 1 to 50. Every index that getDataBinder routes here
    // has exactly one case, so each path through this switch either returns a binding or throws.
    switch(internalId) {
      // Trace: getDataBinder receives R.layout.action_image_bottom_sheet_fragment, the lookup
      // yields 1, (1 - 1) / 50 = 0 selects this method, and this case runs.
      case  LAYOUT_ACTIONIMAGEBOTTOMSHEETFRAGMENT: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, compares unequal and reaches the throw instead of failing a cast. A null tag
        // would also compare unequal, though getDataBinder has already rejected null.
        if ("layout/action_image_bottom_sheet_fragment_0".equals(tag)) {
          // A new binding object is created on every call and nothing here caches it, so a caller
          // that needs the same binding again must keep the returned reference.
          return new ActionImageBottomSheetFragmentBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation, which uses its
        // toString, so the log shows which layout's tag the view actually carried.
        throw new IllegalArgumentException("The tag for action_image_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      // Index 2. The tag literal and the binding class in each case must name the same layout;
      // otherwise a view that passes the check would be handed to the wrong binding class.
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCREDIT: {
        if ("layout/activity_add_credit_0".equals(tag)) {
          return new ActivityAddCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADVERTISEMENTVIEW: {
        if ("layout/activity_advertisement_view_0".equals(tag)) {
          return new ActivityAdvertisementViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advertisement_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKMARKLIST: {
        if ("layout/activity_book_mark_list_0".equals(tag)) {
          return new ActivityBookMarkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_mark_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLBACKPAYMENT: {
        if ("layout/activity_call_back_payment_0".equals(tag)) {
          return new ActivityCallBackPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_back_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGERESUME: {
        if ("layout/activity_charge_resume_0".equals(tag)) {
          return new ActivityChargeResumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charge_resume is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGERESUMERULE: {
        if ("layout/activity_charge_resume_rule_0".equals(tag)) {
          return new ActivityChargeResumeRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charge_resume_rule is invalid. Received: " + tag);
      }
      // Case order in this switch follows the constant values but does not change which case runs,
      // because a switch jumps straight to the matching label.
      case  LAYOUT_ACTIVITYDIALOG: {
        if ("layout/activity_dialog_0".equals(tag)) {
          return new ActivityDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
      }
      // The education-records layouts here, dialog_add_education_records and rec_education_records
      // have distinct constants (10, 38, 73) and distinct tag literals, so a view from one cannot
      // be bound with another's class.
      case  LAYOUT_ACTIVITYEDUCATIONRECORDS: {
        if ("layout/activity_education_records_0".equals(tag)) {
          return new ActivityEducationRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_education_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPLOYERMAIN: {
        if ("layout/activity_employer_main_0".equals(tag)) {
          return new ActivityEmployerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_employer_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACTOR: {
        if ("layout/activity_factor_0".equals(tag)) {
          return new ActivityFactorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_factor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQ: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new ActivityFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTER: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINWORKER: {
        if ("layout/activity_main_worker_0".equals(tag)) {
          return new ActivityMainWorkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_worker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYADVERTISEMENTVIEW: {
        if ("layout/activity_my_advertisement_view_0".equals(tag)) {
          return new ActivityMyAdvertisementViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_advertisement_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSITEADVIEW: {
        if ("layout/activity_my_site_ad_view_0".equals(tag)) {
          return new ActivityMySiteAdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_site_ad_view is invalid. Received: " + tag);
      }
      // Index 18. The whole tag string is compared, so a tag that differs in name or in suffix
      // throws here instead of returning null.
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESUMERELATED: {
        if ("layout/activity_resume_related_0".equals(tag)) {
          return new ActivityResumeRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resume_related is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPROVINCE: {
        if ("layout/activity_select_province_0".equals(tag)) {
          return new ActivitySelectProvinceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_province is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTUSERTYPE: {
        if ("layout/activity_select_user_type_0".equals(tag)) {
          return new ActivitySelectUserTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_user_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSITEAD: {
        if ("layout/activity_site_ad_0".equals(tag)) {
          return new ActivitySiteAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_site_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLIDESHOW: {
        if ("layout/activity_slide_show_0".equals(tag)) {
          return new ActivitySlideShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slide_show is invalid. Received: " + tag);
      }
      // Index 26. As in every case, no fall-through to the next label is possible, because each
      // block ends in a return or a throw.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTION: {
        if ("layout/activity_transaction_0".equals(tag)) {
          return new ActivityTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKEXPERIENCE: {
        if ("layout/activity_work_experience_0".equals(tag)) {
          return new ActivityWorkExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDFILTERITEM: {
        if ("layout/add_filter_item_0".equals(tag)) {
          return new AddFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVERTISEREGISTERFRAGMENT: {
        if ("layout/advertise_register_fragment_0".equals(tag)) {
          return new AdvertiseRegisterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advertise_register_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AGEBOTTOMSHEET: {
        if ("layout/age_bottom_sheet_0".equals(tag)) {
          return new AgeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for age_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CALLINFOBOTTOMSHEET: {
        if ("layout/call_info_bottom_sheet_0".equals(tag)) {
          return new CallInfoBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for call_info_bottom_sheet is invalid. Received: " + tag);
      }
      // Index 34. The constructor receives the same view whose tag was just checked, so the check
      // and the binding always concern one root view.
      case  LAYOUT_DATAENTRY: {
        if ("layout/data_entry_0".equals(tag)) {
          return new DataEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_DATEBOTTOMSHEET: {
        if ("layout/date_bottom_sheet_0".equals(tag)) {
          return new DateBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDCALLITEM: {
        if ("layout/dialog_add_call_item_0".equals(tag)) {
          return new DialogAddCallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_call_item is invalid. Received: " + tag);
      }
      // dialog_add_credit (37) and activity_add_credit (3) share most of their name. The
      // exact-string tag check keeps a view of one from being accepted by the other's case.
      case  LAYOUT_DIALOGADDCREDIT: {
        if ("layout/dialog_add_credit_0".equals(tag)) {
          return new DialogAddCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDEDUCATIONRECORDS: {
        if ("layout/dialog_add_education_records_0".equals(tag)) {
          return new DialogAddEducationRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_education_records is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDSKILL: {
        if ("layout/dialog_add_skill_0".equals(tag)) {
          return new DialogAddSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_skill is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMMESSAGE: {
        if ("layout/dialog_confirm_message_0".equals(tag)) {
          return new DialogConfirmMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENWEBSITE: {
        if ("layout/dialog_open_web_site_0".equals(tag)) {
          return new DialogOpenWebSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_web_site is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATE: {
        if ("layout/dialog_rate_0".equals(tag)) {
          return new DialogRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREGISTER: {
        if ("layout/dialog_register_0".equals(tag)) {
          return new DialogRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_register is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORT: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new DialogReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWIMAGE: {
        if ("layout/dialog_show_image_0".equals(tag)) {
          return new DialogShowImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_image is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTENDEDACTIVITY: {
        if ("layout/extended_activity_0".equals(tag)) {
          return new ExtendedActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extended_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERITEM: {
        if ("layout/filter_item_0".equals(tag)) {
          return new FilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADLIST: {
        if ("layout/fragment_ad_list_0".equals(tag)) {
          return new FragmentAdListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ad_list is invalid. Received: " + tag);
      }
      // Index 50, the highest one this method handles. Index 51 would match no label here and
      // return null, which is why getDataBinder sends it to the second block.
      case  LAYOUT_FRAGMENTADVERTISEMENTREGISTRATION: {
        if ("layout/fragment_advertisement_registration_0".equals(tag)) {
          return new FragmentAdvertisementRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advertisement_registration is invalid. Received: " + tag);
      }
    }
    // Reached only by an index that matches no label above. getDataBinder sends only 1 to 50 here
    // and each of those has a label, so under that routing every call returns or throws before
    // this line.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for dense indices 51 to 90. Because of the
   * split, each switch holds at most 50 cases. The split point is fixed by the (index - 1) / 50
   * arithmetic in getDataBinder, so a case must sit in the method whose block number its index
   * yields.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The labels here are 51 to 90. An index from 1 to 50 would match none of them and reach
    // return null.
    switch(internalId) {
      // Trace: R.layout.fragment_banners maps to 51, (51 - 1) / 50 = 1, so getDataBinder calls
      // this method and this case runs.
      case  LAYOUT_FRAGMENTBANNERS: {
        if ("layout/fragment_banners_0".equals(tag)) {
          return new FragmentBannersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banners is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCV: {
        if ("layout/fragment_cv_0".equals(tag)) {
          return new FragmentCvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINAD: {
        if ("layout/fragment_main_ad_0".equals(tag)) {
          return new FragmentMainAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYADS: {
        if ("layout/fragment_my_ads_0".equals(tag)) {
          return new FragmentMyAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKERPROPOSALJOBS: {
        if ("layout/fragment_worker_proposal_jobs_0".equals(tag)) {
          return new FragmentWorkerProposalJobsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_worker_proposal_jobs is invalid. Received: " + tag);
      }
      case  LAYOUT_HOURWORKBOTTOMSHEET: {
        if ("layout/hour_work_bottom_sheet_0".equals(tag)) {
          return new HourWorkBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hour_work_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGESELECT: {
        if ("layout/image_select_0".equals(tag)) {
          return new ImageSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRINGDELETE: {
        if ("layout/item_string_delete_0".equals(tag)) {
          return new ItemStringDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_string_delete is invalid. Received: " + tag);
      }
      // Index 60. The names job_category, job_category_full and job_category_search differ only by
      // suffix. Because equals compares the full string, the shorter name's case never accepts the
      // longer names' tags.
      case  LAYOUT_JOBCATEGORY: {
        if ("layout/job_category_0".equals(tag)) {
          return new JobCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for job_category is invalid. Received: " + tag);
      }
      case  LAYOUT_JOBCATEGORYFULL: {
        if ("layout/job_category_full_0".equals(tag)) {
          return new JobCategoryFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for job_category_full is invalid. Received: " + tag);
      }
      case  LAYOUT_JOBCATEGORYSEARCH: {
        if ("layout/job_category_search_0".equals(tag)) {
          return new JobCategorySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for job_category_search is invalid. Received: " + tag);
      }
      // layout_work_experience (63), rec_work_experience (83) and activity_work_experience (29)
      // each keep their own constant and tag, so the three are never confused at bind time.
      case  LAYOUT_LAYOUTWORKEXPERIENCE: {
        if ("layout/layout_work_experience_0".equals(tag)) {
          return new LayoutWorkExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_work_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_MOBILEENTRY: {
        if ("layout/mobile_entry_0".equals(tag)) {
          return new MobileEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mobile_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_RECADVERTISING: {
        if ("layout/rec_advertising_0".equals(tag)) {
          return new RecAdvertisingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_advertising is invalid. Received: " + tag);
      }
      case  LAYOUT_RECBORDER: {
        if ("layout/rec_border_0".equals(tag)) {
          return new RecBorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_border is invalid. Received: " + tag);
      }
      case  LAYOUT_RECBUTTON: {
        if ("layout/rec_button_0".equals(tag)) {
          return new RecButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_button is invalid. Received: " + tag);
      }
      case  LAYOUT_RECCALLINFO: {
        if ("layout/rec_call_info_0".equals(tag)) {
          return new RecCallInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_call_info is invalid. Received: " + tag);
      }
      case  LAYOUT_RECCALLITEM: {
        if ("layout/rec_call_item_0".equals(tag)) {
          return new RecCallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_call_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECCHAT: {
        if ("layout/rec_chat_0".equals(tag)) {
          return new RecChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_RECCITY: {
        if ("layout/rec_city_0".equals(tag)) {
          return new RecCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_city is invalid. Received: " + tag);
      }
      case  LAYOUT_RECDIVARPHONE: {
        if ("layout/rec_divar_phone_0".equals(tag)) {
          return new RecDivarPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_divar_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEDUCATIONRECORDS: {
        if ("layout/rec_education_records_0".equals(tag)) {
          return new RecEducationRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_education_records is invalid. Received: " + tag);
      }
      case  LAYOUT_RECFAQ: {
        if ("layout/rec_faq_0".equals(tag)) {
          return new RecFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_RECMULTIPLECHOICEITEM: {
        if ("layout/rec_multiple_choice_item_0".equals(tag)) {
          return new RecMultipleChoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_multiple_choice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECRESUMERELATED: {
        if ("layout/rec_resume_related_0".equals(tag)) {
          return new RecResumeRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_resume_related is invalid. Received: " + tag);
      }
      case  LAYOUT_RECSELECTEDCITYSEARCH: {
        if ("layout/rec_selected_city_search_0".equals(tag)) {
          return new RecSelectedCitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_selected_city_search is invalid. Received: " + tag);
      }
      case  LAYOUT_RECSINGLEITEM: {
        if ("layout/rec_single_item_0".equals(tag)) {
          return new RecSingleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_single_item is invalid. Received: " + tag);
      }
      // rec_single_item_image_check extends the name of rec_single_item (78). Only its own full
      // tag reaches this constructor; the shorter tag is caught by the case for 78.
      case  LAYOUT_RECSINGLEITEMIMAGECHECK: {
        if ("layout/rec_single_item_image_check_0".equals(tag)) {
          return new RecSingleItemImageCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_single_item_image_check is invalid. Received: " + tag);
      }
      case  LAYOUT_RECSITEADVERTISING: {
        if ("layout/rec_site_advertising_0".equals(tag)) {
          return new RecSiteAdvertisingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_site_advertising is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTITLE: {
        if ("layout/rec_title_0".equals(tag)) {
          return new RecTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_title is invalid. Received: " + tag);
      }
      case  LAYOUT_RECTRANSACTION: {
        if ("layout/rec_transaction_0".equals(tag)) {
          return new RecTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_RECWORKEXPERIENCE: {
        if ("layout/rec_work_experience_0".equals(tag)) {
          return new RecWorkExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rec_work_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARECVBOTTOMSHEET: {
        if ("layout/share_cv_bottom_sheet_0".equals(tag)) {
          return new ShareCvBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_cv_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSTATUSPAYMENT: {
        if ("layout/show_status_payment_0".equals(tag)) {
          return new ShowStatusPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_status_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIDER: {
        if ("layout/slider_0".equals(tag)) {
          return new SliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slider is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPBAR: {
        if ("layout/step_bar_0".equals(tag)) {
          return new StepBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for step_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEROW: {
        if ("layout/table_row_0".equals(tag)) {
          return new TableRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_row is invalid. Received: " + tag);
      }
      // Index 89. A view tagged for toolbar but passed with a different layout id fails the tag
      // check of that other layout's case.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // Index 90, the last label. An index of 91 would find no case here and return null.
      case  LAYOUT_UPLOADIMAGEITEM: {
        if ("layout/upload_image_item_0".equals(tag)) {
          return new UploadImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_image_item is invalid. Received: " + tag);
      }
    }
    // Under getDataBinder's routing only 51 to 90 reach this method, and each has a label above,
    // so this line is reached only by an index without one.
    return null;
  }

  /**
   * Resolves a binding for a single root view. An id that is not in the table yields 0, and the
   * method returns null without touching the view. For a known id the view must carry a tag; the
   * dense index then selects a block of 50, and that block's switch checks the tag and builds the
   * binding. Example: fragment_cv has index 53, (53 - 1) / 50 = 1, so internalGetViewDataBinding1
   * builds FragmentCvBindingImpl when the tag equals "layout/fragment_cv_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id absent from the table returns the SparseIntArray default of 0, a value no constant
    // uses.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards against the reserved 0. Negative values cannot occur, because every stored value lies
    // between 1 and 90.
    if(localizedLayoutId > 0) {
      // The view is dereferenced only for a known layout id. With an unknown id even a null view
      // returns null, while a null view with a known id throws NullPointerException here.
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException before either switch runs, so the switch methods
      // never receive null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the indices into blocks of 50: 1 to 50 give 0 and 51 to 100 give
      // 1. Indices stop at 90. An index of 101 or more would give 2, match neither branch and fall
      // through to return null.
      if ((localizedLayoutId-1) / 50 == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      } else if ((localizedLayoutId-1) / 50 == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Null tells the caller that this mapper does not handle the layout. The same value comes back
    // when a switch method has no matching case.
    return null;
  }

  /**
   * Overload for a layout whose content spans several root views. It returns null for a null or
   * empty array and for an unknown layout id. For a known id it only checks that the first view
   * has a tag, throwing if not, and then also returns null, since no branch here builds a binding.
   * Every call therefore either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so the views[0] access below cannot fail on the array itself. A null first
    // element would still throw NullPointerException at getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; 0 means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      // Uses the same exception type and message as the single-view path, so both overloads fail
      // the same way for an untagged root.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every input that does not throw above, including a known layout id with a valid
    // tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id through InnerLayoutIdLookup. It returns 0
   * for a null tag and for any tag not in the map, so 0 means "not handled here". Only the exact
   * full string matches: "layout/toolbar_0" yields R.layout.toolbar, while "layout/toolbar_1"
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map is touched. HashMap.get would accept a null key and simply return
    // null, but returning early also keeps a null query from initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // 90-entry map is thus built on the first non-null query and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is checked for null before unboxing; unboxing a missing entry directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Only id 0 is registered, so this
   * returns "_all" for 0 and null for every other id, because SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here also triggers InnerBrLookup's static initializer. The result, including
    // null, goes back to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that this one defers to. A fresh list is built on each call, so a
   * caller may modify it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Creates a new instance of the base-adapters mapper from the androidx data binding library on
    // each call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested class with its own static
   * initializer, it is initialized only when convertBrIdToString first reads sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The field is package-private, but the enclosing class is private, so no code outside
     * DataBinderMapperImpl can name it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry, so convertBrIdToString resolves 0 and nothing else.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the table from tag string to R.layout id that getLayoutId uses. Each key is the same
   * literal that the matching switch case compares against, so a tag accepted by getDataBinder
   * also resolves here. When a layout is added, renamed or removed, this table and the switch
   * literal must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 90, HashMap starts with a 128-slot table and a resize threshold
     * of 96 at the default 0.75 load factor, so the 90 puts below cause no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // The value is the same R.layout id that keys INTERNAL_LAYOUT_ID_LOOKUP. Following
      // "layout/action_image_bottom_sheet_fragment_0" to that id and then back through
      // getDataBinder arrives at dense index 1.
      sKeys.put("layout/action_image_bottom_sheet_fragment_0", R.layout.action_image_bottom_sheet_fragment);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_credit_0", R.layout.activity_add_credit);
      sKeys.put("layout/activity_advertisement_view_0", R.layout.activity_advertisement_view);
      sKeys.put("layout/activity_book_mark_list_0", R.layout.activity_book_mark_list);
      sKeys.put("layout/activity_call_back_payment_0", R.layout.activity_call_back_payment);
      sKeys.put("layout/activity_charge_resume_0", R.layout.activity_charge_resume);
      sKeys.put("layout/activity_charge_resume_rule_0", R.layout.activity_charge_resume_rule);
      sKeys.put("layout/activity_dialog_0", R.layout.activity_dialog);
      sKeys.put("layout/activity_education_records_0", R.layout.activity_education_records);
      sKeys.put("layout/activity_employer_main_0", R.layout.activity_employer_main);
      sKeys.put("layout/activity_factor_0", R.layout.activity_factor);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_main_worker_0", R.layout.activity_main_worker);
      sKeys.put("layout/activity_my_advertisement_view_0", R.layout.activity_my_advertisement_view);
      sKeys.put("layout/activity_my_site_ad_view_0", R.layout.activity_my_site_ad_view);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_resume_related_0", R.layout.activity_resume_related);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_province_0", R.layout.activity_select_province);
      sKeys.put("layout/activity_select_user_type_0", R.layout.activity_select_user_type);
      sKeys.put("layout/activity_site_ad_0", R.layout.activity_site_ad);
      sKeys.put("layout/activity_slide_show_0", R.layout.activity_slide_show);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_transaction_0", R.layout.activity_transaction);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_work_experience_0", R.layout.activity_work_experience);
      sKeys.put("layout/add_filter_item_0", R.layout.add_filter_item);
      sKeys.put("layout/advertise_register_fragment_0", R.layout.advertise_register_fragment);
      sKeys.put("layout/age_bottom_sheet_0", R.layout.age_bottom_sheet);
      sKeys.put("layout/call_info_bottom_sheet_0", R.layout.call_info_bottom_sheet);
      sKeys.put("layout/data_entry_0", R.layout.data_entry);
      sKeys.put("layout/date_bottom_sheet_0", R.layout.date_bottom_sheet);
      sKeys.put("layout/dialog_add_call_item_0", R.layout.dialog_add_call_item);
      sKeys.put("layout/dialog_add_credit_0", R.layout.dialog_add_credit);
      sKeys.put("layout/dialog_add_education_records_0", R.layout.dialog_add_education_records);
      sKeys.put("layout/dialog_add_skill_0", R.layout.dialog_add_skill);
      sKeys.put("layout/dialog_confirm_message_0", R.layout.dialog_confirm_message);
      sKeys.put("layout/dialog_open_web_site_0", R.layout.dialog_open_web_site);
      sKeys.put("layout/dialog_rate_0", R.layout.dialog_rate);
      sKeys.put("layout/dialog_register_0", R.layout.dialog_register);
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/dialog_show_image_0", R.layout.dialog_show_image);
      sKeys.put("layout/extended_activity_0", R.layout.extended_activity);
      sKeys.put("layout/filter_item_0", R.layout.filter_item);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_ad_list_0", R.layout.fragment_ad_list);
      sKeys.put("layout/fragment_advertisement_registration_0", R.layout.fragment_advertisement_registration);
      sKeys.put("layout/fragment_banners_0", R.layout.fragment_banners);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_cv_0", R.layout.fragment_cv);
      sKeys.put("layout/fragment_main_ad_0", R.layout.fragment_main_ad);
      sKeys.put("layout/fragment_my_ads_0", R.layout.fragment_my_ads);
      sKeys.put("layout/fragment_worker_proposal_jobs_0", R.layout.fragment_worker_proposal_jobs);
      sKeys.put("layout/hour_work_bottom_sheet_0", R.layout.hour_work_bottom_sheet);
      sKeys.put("layout/image_select_0", R.layout.image_select);
      sKeys.put("layout/item_string_delete_0", R.layout.item_string_delete);
      // These three keys differ only by suffix, and HashMap compares whole strings, so none of
      // them shadows another.
      sKeys.put("layout/job_category_0", R.layout.job_category);
      sKeys.put("layout/job_category_full_0", R.layout.job_category_full);
      sKeys.put("layout/job_category_search_0", R.layout.job_category_search);
      sKeys.put("layout/layout_work_experience_0", R.layout.layout_work_experience);
      sKeys.put("layout/mobile_entry_0", R.layout.mobile_entry);
      sKeys.put("layout/rec_advertising_0", R.layout.rec_advertising);
      sKeys.put("layout/rec_border_0", R.layout.rec_border);
      sKeys.put("layout/rec_button_0", R.layout.rec_button);
      sKeys.put("layout/rec_call_info_0", R.layout.rec_call_info);
      sKeys.put("layout/rec_call_item_0", R.layout.rec_call_item);
      sKeys.put("layout/rec_chat_0", R.layout.rec_chat);
      sKeys.put("layout/rec_city_0", R.layout.rec_city);
      sKeys.put("layout/rec_divar_phone_0", R.layout.rec_divar_phone);
      sKeys.put("layout/rec_education_records_0", R.layout.rec_education_records);
      sKeys.put("layout/rec_faq_0", R.layout.rec_faq);
      sKeys.put("layout/rec_multiple_choice_item_0", R.layout.rec_multiple_choice_item);
      sKeys.put("layout/rec_resume_related_0", R.layout.rec_resume_related);
      sKeys.put("layout/rec_selected_city_search_0", R.layout.rec_selected_city_search);
      // rec_single_item and rec_single_item_image_check are separate keys with separate ids, even
      // though one name begins with the other.
      sKeys.put("layout/rec_single_item_0", R.layout.rec_single_item);
      sKeys.put("layout/rec_single_item_image_check_0", R.layout.rec_single_item_image_check);
      sKeys.put("layout/rec_site_advertising_0", R.layout.rec_site_advertising);
      sKeys.put("layout/rec_title_0", R.layout.rec_title);
      sKeys.put("layout/rec_transaction_0", R.layout.rec_transaction);
      sKeys.put("layout/rec_work_experience_0", R.layout.rec_work_experience);
      sKeys.put("layout/share_cv_bottom_sheet_0", R.layout.share_cv_bottom_sheet);
      sKeys.put("layout/show_status_payment_0", R.layout.show_status_payment);
      sKeys.put("layout/slider_0", R.layout.slider);
      sKeys.put("layout/step_bar_0", R.layout.step_bar);
      sKeys.put("layout/table_row_0", R.layout.table_row);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      // Last of the 90 entries. The map holds one key per dense constant, so getLayoutId and
      // getDataBinder cover the same set of layouts.
      sKeys.put("layout/upload_image_item_0", R.layout.upload_image_item);
    }
  }
}

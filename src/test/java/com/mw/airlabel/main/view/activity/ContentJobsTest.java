/*
 * Tests the settings, help-centre, feedback, label-search and label-editor content features,
 * starting from MainActivity under Robolectric. The backend is a StubServer started through
 * JobRun.startServer, whose data is changed before it serves anything: an extra FAQ course and an
 * English copy of the first font are added. A screen is reached by tapping and then opening the
 * intent the tap started. When an activity was started for a result, the test collects that result
 * and delivers it with receiveResult. Lists are checked through their adapters, and rows are found
 * by position or by the text they show after layout.
 */
package com.mw.airlabel.main.view.activity;

import static com.mw.airlabel.main.view.activity.JobRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.baidu.ocr.ui.camera.CameraActivity;
import com.mw.airlabel.common.db.FontsBeanRealm;
import com.mw.airlabel.main.view.bean.FontsBean;
import com.mw.airlabel.main.view.controller.CommBusiness;
import com.mw.airlabel.main.view.fragment.LMHomeFragment;
import com.mw.airlabel.main.view.service.DataSyncService;
import com.mw.airlabel.main.view.fragment.LMMyFragment;
import com.selnebex.template.TempletView;
import com.selnebex.template.LogoItemView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.StubServer;

/** Settings, help centre, feedback and the content pages, from the My tab of the screen the app opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentJobsTest {
    /**
     * One server for the whole class; it is started before the first test and stopped after the
     * last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The lambda edits the server's data before it is served, so the changes are visible to
        // every test.
        server = startServer("content", data -> {
            JsonObject faq = new JsonObject();
            faq.addProperty("id", 9);
            faq.addProperty("title", "FAQ");
            faq.addProperty("type", "faq");
            faq.addProperty("videoPath", "https://media.example/faq.html");
            // The FAQ course's videoPath is the page the help centre's WebView is later expected
            // to load.
            data.getAsJsonArray("courses").add(faq);
            // A deep copy is taken so that setting the language changes only the added entry and
            // leaves the first font as it was. The English tab of the editor's font panel finds
            // this copy.
            JsonObject font = data.getAsJsonArray("fonts").get(0).getAsJsonObject().deepCopy();
            font.addProperty("language", "english");   // the editor's font tabs ask by "chinese", "traditional", "english"
            data.getAsJsonArray("fonts").add(font);
        });
    }

    @AfterClass
    public static void stopBackend() {
        stopServer(server);
    }

    /** MainActivity from the launcher, with what it starts itself passed over (e.g. the request to switch Bluetooth on). */
    private static MainActivity main() throws Exception {
        MainActivity main = home();
        // Every intent MainActivity started at launch is consumed, so the rows' own intents are
        // the next ones returned.
        while (next() != null) {
        }
        return main;
    }

    /** Taps a row of the My tab and returns what it started. */
    private static Intent myRow(int id) throws Exception {
        MainActivity main = main();
        tap(main.findViewById(R.id.main_module_setting));
        tap(((LMMyFragment) main.getSupportFragmentManager().findFragmentByTag("MainMyFragmentKey")).getView().findViewById(id));
        // next() returns the intent that the tapped row started.
        return next();
    }

    /** The shown row of a list that holds the text (a list row's data is its word). */
    private static View row(ViewGroup list, String text) throws Exception {
        // Requesting layout and running the looper binds the current rows as children. Only
        // laid-out children are searched, so an adapter item that is scrolled out of view is not
        // found.
        list.getRootView().requestLayout();
        runLooper(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean holds(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The search walks the view tree depth first; the instanceof check in the loop condition
        // stops it at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static Locale locale(Activity activity) {
        // The activity's own configuration is read, which reflects the language the app has
        // applied.
        return activity.getResources().getConfiguration().getLocales().get(0);
    }

    private static String loaded(Activity activity, int webViewId) {
        // The WebView's shadow records the last URL loaded into it.
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void settingsLanguageClearCacheAboutAndVersion() throws Exception {
        // A mounted state makes the external cache directory usable, and the 4096-byte file gives
        // the cache a size that clearing it must change.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "old.bin");
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = open(SettingActivity.class, myRow(R.id.rl_settings));
        assertEquals("V1.0", ((TextView) settings.findViewById(R.id.tv_item_value_version)).getText().toString());

        tap(settings.findViewById(R.id.rl_setting_item_language));
        LanguageActivity language = open(com.mw.airlabel.base.language.LanguageActivity.class, next());
        RecyclerView languages = language.findViewById(R.id.language_datas_rv);
        // The row at position 2 is English, and choosing it stores language value 2.
        tap(languages.findViewHolderForAdapterPosition(2).itemView);   // English
        assertEquals(2, PreferenceUtil.getLanguage(language));
        assertEquals(Locale.ENGLISH, locale(language));
        tap(settings.findViewById(R.id.rl_setting_item_about));
        assertEquals(Locale.ENGLISH, locale(open(AboutActivity.class, next())));   // a later screen follows the choice
        tap(settings.findViewById(R.id.rl_setting_item_language));   // the list screen recreated itself: opened again
        language = open(com.mw.airlabel.base.language.LanguageActivity.class, next());
        tap(language.findViewById(R.id.rl_lang_follow_system));
        // The follow-system row stores 100, and the next screen then uses the system locale.
        assertEquals(100, PreferenceUtil.getLanguage(language));
        tap(settings.findViewById(R.id.rl_setting_item_about));
        AboutActivity about = open(AboutActivity.class, next());
        assertEquals(android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0), locale(about));

        String sizeBefore = ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString();
        tap(settings.findViewById(R.id.rl_setting_clear_cache));
        // Confirming the dialog deletes the cached file and refreshes the size shown on the
        // settings row.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertFalse(cached.exists());
        assertNotEquals(sizeBefore, ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString());

        tap(about.findViewById(R.id.rl_setting_item_agress));
        PrivacyActivity agreement = open(PrivacyActivity.class, next());
        // The agreement and privacy pages both load from the server's pages path.
        assertTrue(loaded(agreement, R.id.wv_webview).startsWith(server.baseUrl() + "pages/userProtocol"));
        tap(about.findViewById(R.id.rl_setting_item_privacy));
        PrivacyActivity privacy = open(PrivacyActivity.class, next());
        assertTrue(loaded(privacy, R.id.wv_webview).startsWith(server.baseUrl() + "pages/privacyProtocoly"));
    }

    @Test
    public void helpCentreVideosFaqThenFeedbackWithFourImages() throws Exception {
        HelpCenterActivity help = open(HelpCenterActivity.class, myRow(R.id.rl_help_center));
        // The looper runs so the help centre's course requests finish before the printer-model
        // popup is opened.
        runLooper(800);
        tap(help.findViewById(R.id.rl_nav_devicetype));   // the printer-model popup: D50
        // The popup's row is found by the device name it shows.
        tap(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type_pop), "D50"));
        runLooper(800);
        assertEquals("D50", ((TextView) help.findViewById(R.id.tv_nav_dev_type_name)).getText().toString());
        RecyclerView videos = help.findViewById(R.id.rv_result_help);
        assertEquals(1, videos.getAdapter().getItemCount());   // the app course
        // The FAQ course added in startBackend is loaded into the help page's WebView.
        assertEquals("https://media.example/faq.html", loaded(help, R.id.webview));
        tap(help.findViewById(R.id.rb_printer_help));
        runLooper(800);
        assertEquals(1, videos.getAdapter().getItemCount());   // the D50 course, not the P1 one
        tap(videos.getChildAt(0).findViewById(R.id.rl_module_parent));
        Intent play = next();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Data and MIME type are joined into one string so a single assertion checks both.
        assertEquals("https://media.example/courses/d50-paper.mp4 video/*", play.getDataString() + " " + play.getType());

        tap(help.findViewById(R.id.tv_feedback));
        FeedbackActivity feedback = open(FeedbackActivity.class, next());
        tap(feedback.findViewById(R.id.bt_feedback_type_dev));
        type(feedback.findViewById(R.id.feedback_question_et), "纸张卡住");
        type(feedback.findViewById(R.id.et_input_contact), "13800000000");
        // Storage read permission is granted before the first grid cell is tapped, and that tap
        // opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = feedback.findViewById(R.id.feedback_icons_rv);
        tap(photos.getChildAt(0));
        Intent gallery = shadowOf(feedback).getNextStartedActivity();
        List<LocalMedia> picked = new ArrayList<>();
        // Four real PNG files, 4 to 7 pixels wide, are written so that decoding them with NATIVE
        // graphics succeeds.
        for (int i = 0; i < 4; i++) {
            File image = new File(feedback.getFilesDir(), "shot" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {   // real pictures: NATIVE mode decodes them
                Bitmap.createBitmap(4 + i, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(image.getPath());
            picked.add(media);
        }
        // PictureSelector.putIntentResult builds the same result intent the picker returns,
        // carrying the four chosen paths.
        shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertEquals("4/4", ((TextView) feedback.findViewById(R.id.feedback_icon_size_tv)).getText().toString());
        runLooper(500);   // the grid grew: the screen's scroll to the focused field settles first
        tap(photos.findViewHolderForAdapterPosition(0).itemView);
        // With four images picked, tapping the first grid cell again only shows the upper-limit
        // toast.
        assertEquals(feedback.getString(R.string.feedback_icon_exceed_the_upper_limit), ShadowToast.getTextOfLatestToast());

        tap(feedback.findViewById(R.id.account_logout_btn));
        // Fifteen hundred milliseconds gives the four uploads and the feedback submit time to
        // reach the server.
        runLooper(1500);
        // The server keeps every feedback it received, and the last one is the one this test sent.
        JsonObject sent = server.feedback().get(server.feedback().size() - 1);
        assertEquals("纸张卡住 13800000000 Dev", sent.get("content").getAsString() + " " + sent.get("telephone").getAsString()
                + " " + sent.get("type").getAsString());
        // One file key per picked image, joined with commas.
        assertEquals(4, sent.get("fileKeys").getAsString().split(",").length);
        assertTrue(sent.get("picturePaths").getAsString().startsWith(server.baseUrl() + "files/"));
        assertTrue(feedback.isFinishing());
    }

    /** LMHomeFragment.onEditorAction (the search action of a label-name field; nothing in the tree attaches it) -> ThirdListActivity. */
    @Test
    public void aLabelNameSearchListsTheMatchingLabels() throws Exception {
        MainActivity main = main();
        // The home tab is found among the attached fragments by its type, since it is looked up
        // without a tag.
        LMHomeFragment homeTab = (LMHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LMHomeFragment).findFirst().get();
        TextView field = new TextView(main);
        field.setText("价签");
        // A non-empty field makes onEditorAction return true and start ThirdListActivity with the
        // text as the search term.
        assertTrue(homeTab.onEditorAction(field, EditorInfo.IME_ACTION_SEARCH, null));
        ThirdListActivity list = open(ThirdListActivity.class, next());
        runLooper(800);
        RecyclerView labels = list.findViewById(R.id.third_content_rv);
        assertEquals(1, labels.getAdapter().getItemCount());
        tap(JobStart.shownRow(labels, 0));
        // The matching row's tap starts an intent that carries the label as the serializable
        // labelItemBean.
        assertEquals("价签 40x30", ((LabelItemBean) next().getSerializableExtra("labelItemBean")).getName());
        field.setText("");
        // An empty field returns false and shows the no_search_text toast instead.
        assertFalse(homeTab.onEditorAction(field, EditorInfo.IME_ACTION_SEARCH, null));
        assertEquals(main.getString(R.string.no_search_text), ShadowToast.getTextOfLatestToast());
    }

    /** Home's new label -> the editor as a phone shows it (what it starts for result is handed back to it). */
    private static EditTemplateActivity editor() throws Exception {
        // EditorJobsTest.newLabel opens the label editor from home, the way a phone shows it.
        EditTemplateActivity editor = EditorJobsTest.newLabel("logo");
        // The editor starts DataSyncService, which the test then runs itself so the categories,
        // the logo ones included, are loaded.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();   // the categories (logo ones too)
        Robolectric.buildService(DataSyncService.class, sync).create().startCommand(0, 1);
        runLooper(800);
        return editor;
    }

    @Test
    public void aLogoPickedByCategoryIsDownloadedAndAddedToTheLabel() throws Exception {
        EditTemplateActivity editor = editor();
        tap(editor.findViewById(R.id.ll_main_edit_su_cai));
        Intent pick = shadowOf(editor).getNextStartedActivity();
        LogoListActivity logos = open(LogoListActivity.class, pick);
        runLooper(800);
        RecyclerView titles = logos.findViewById(R.id.secondary_title_rv);
        RecyclerView grid = logos.findViewById(R.id.secondary_content_rv);
        // Three logos are shown while the "all" tab is selected.
        assertEquals(3, grid.getAdapter().getItemCount());   // "all"
        // Tapping the last category title narrows the grid to that category's single logo.
        tap(JobStart.shownRow(titles, titles.getAdapter().getItemCount() - 1));
        runLooper(800);
        assertEquals(1, grid.getAdapter().getItemCount());   // the last category, 警示
        tap(JobStart.shownRow(grid, 0));
        runLooper(1500);
        Intent picked = shadowOf(logos).getResultIntent();
        assertTrue(logos.isFinishing());
        // The picked logo has been downloaded to the local path given in the result intent.
        assertTrue(new File(picked.getStringExtra("logo_local_path")).length() > 0);
        // Handing the result back makes the editor add the logo, which becomes the selected item.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked);
        TempletView label = editor.findViewById(R.id.templetView);
        assertTrue(label.getSelectedView() instanceof LogoItemView);
    }

    @Test
    public void theEditorsFontPanelListsBuiltInAndServerFontsAndDownloadsOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        EditTemplateActivity editor = editor();
        EditorJobsTest.add(editor, R.id.ll_main_edit_text);
        tap(JobStart.shownRow(editor.findViewById(R.id.rv_tab_qu), 2));   // 字体
        RecyclerView fonts = editor.findViewById(R.id.rv_text_style);
        // Before a language tab is chosen, only the built-in font is listed.
        assertEquals(1, fonts.getAdapter().getItemCount());   // the built-in font only
        tap(JobStart.shownRow(editor.findViewById(R.id.rv_language), 3));   // English: the local ones, then the server's
        runLooper(800);
        assertEquals(1, fonts.getAdapter().getItemCount());
        // The server's font is stored in Realm under the font directory plus its file name, and
        // that record carries the name Heiti.
        List<FontsBean> kept = FontsBeanRealm.queryAllFontsBeanByPath(Realm.getDefaultInstance(),
                CommBusiness.getFontPath(editor) + "heiti.ttf");
        assertEquals("Heiti", kept.get(0).getName());
        // The first tap downloads the font file into the editor's font directory.
        tap(JobStart.shownRow(fonts, 0));
        runLooper(1500);
        assertTrue(new File(CommBusiness.getFontPath(editor) + "/heiti.ttf").length() > 1);
        tap(JobStart.shownRow(fonts, 0));   // downloaded: now the text item's font
        // The selected text item's fontType now holds the downloaded file's path.
        assertEquals(CommBusiness.getFontPath(editor) + "/heiti.ttf", ((TempletView) editor.findViewById(R.id.templetView)).getSelectedView().mItem.text.fontType);
    }

    @Test
    public void voiceInputBecomesATextItem() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        EditTemplateActivity editor = editor();
        tap(editor.findViewById(R.id.ll_main_edit_zhi_neng));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ai_yuyin));
        Intent talk = shadowOf(editor).getNextStartedActivity();
        EditVoiceActivity voice = open(EditVoiceActivity.class, talk);
        // word finds the view that shows the given string; tapping it starts listening.
        tap(word(voice.getWindow().getDecorView(), R.string.yuying_click_speak));   // pressed and let go: listens
        Bundle heard = new Bundle();
        // A recognition result is built by hand under the key SpeechRecognizer uses for its
        // results.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("苹果 5元")));
        // The result is delivered to the recogniser the voice screen created, through its
        // Robolectric shadow.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        runLooper(300);
        assertEquals("苹果 5元", ((TextView) voice.findViewById(R.id.edit_yuyin_show_text)).getText().toString());
        tap(voice.findViewById(R.id.edit_yuyin_ok_btn));
        shadowOf(editor).receiveResult(talk, Activity.RESULT_OK, shadowOf(voice).getResultIntent());
        // Picking the dialog's first choice adds the spoken text as a text item.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));   // as text, the dialog's first choice
        assertEquals("苹果 5元", ((TempletView) editor.findViewById(R.id.templetView)).getSelectedView().mItem.content);
    }

    /** OCR: the camera screen (a picture from the album, cropped, confirmed), the recognised-text screen, then the item. */
    @Test
    public void aPhotographedTextBecomesAnItemAfterReview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditTemplateActivity editor = editor();
        tap(editor.findViewById(R.id.ll_main_edit_zhi_neng));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ai_tupian));
        Intent shoot = shadowOf(editor).getNextStartedActivity();
        CameraActivity camera = open(CameraActivity.class, shoot);
        File photo = new File(camera.getFilesDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album button starts a picker whose result, a file Uri for the picture, is handed
        // back to the camera screen on the next line.
        tap(word(camera.getWindow().getDecorView(), R.string.library_album));
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop view's confirm is tapped first and the result view's confirm second, so the
        // cropped picture is saved.
        tap(word(camera.findViewById(R.id.crop_container), R.string.btn_sure));
        tap(word(camera.findViewById(R.id.confirm_result_container), R.string.btn_sure));
        // The camera screen writes the picture to the path that the editor put in the
        // outputFilePath extra.
        assertTrue(new File(shoot.getStringExtra("outputFilePath")).length() > 0);
        shadowOf(editor).receiveResult(shoot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        Intent review = shadowOf(editor).getNextStartedActivity();
        EditSmartInfoActivity info = open(EditSmartInfoActivity.class, review);
        assertEquals(info.getString(R.string.ocr_no_text), ShadowToast.getTextOfLatestToast());   // the cloud OCR is not here
        // With no text recognised, the text is typed in by hand before it is confirmed.
        type(info.findViewById(R.id.edit_text), "有机大米 5kg");
        tap(info.findViewById(R.id.edit_yuyin_ok_btn));
        shadowOf(editor).receiveResult(review, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        assertEquals("有机大米 5kg", ((TempletView) editor.findViewById(R.id.templetView)).getSelectedView().mItem.content);
    }
}

/*
 * Detail screen that lists the risk items passed in the "virus_data" intent extra and then moves
 * on to VirusTransitionScenesActivity. onCreate binds the views, then loads the list, then starts
 * a countdown on the clean button; loading writes into the views bound before it. Ignoring an item
 * requires confirming a dialog first. Pressing back while items are still listed also asks for
 * confirmation. openResultPage moves forward, carrying the list when there is one, and finishes
 * this page.
 */
package app.cleaner;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldedex.cleaner.biz_virus.adapter.VirusResultAdapter;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VirusDetailActivity2 extends BaseActivity {
    public static final boolean DEBUG = false;
    public static final String TAG = "VirusDetailScenesActivity";
    /**
     * This list starts empty, but the intent can replace it with null, so the code here checks for
     * null before reading its size.
     */
    public List<VirusInfo> virusList = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView titleText;
    public TextView cleanButton;
    public TextView riskNumText;
    /**
     * The timer is created once in startCountDown and cancelled and cleared in onDestroy.
     */
    public CountDownTimer countDownTimer;
    public LinearLayout headerLayout;
    public VirusResultAdapter adapter;

    // Accessors used by the page's listener classes.
    public static void callOpenResultPage(VirusDetailActivity2 activity) {
        activity.openResultPage();
    }

    public static List getVirusList(VirusDetailActivity2 activity) {
        return activity.virusList;
    }

    public static TextView getCleanButton(VirusDetailActivity2 activity) {
        return activity.cleanButton;
    }

    public static TextView getRiskNumText(VirusDetailActivity2 activity) {
        return activity.riskNumText;
    }

    public static void callShowIgnoreDialog(VirusDetailActivity2 activity, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        activity.showIgnoreDialog(baseQuickAdapter, view, i);
    }

    /**
     * Binds the title, risk count, list and clean button views and attaches the back and clean
     * click handlers. It must run before getLifeDuration, which writes into these views.
     */
    private void getStayDuration() {
        titleText = findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.virus_title));
        findViewById(R.id.title_layout).setOnClickListener(new ToolbarBackClickListener(this));
        riskNumText = findViewById(R.id.tv_risk_num);
        recyclerView = findViewById(R.id.rl_virus_result);
        cleanButton = findViewById(R.id.btn_clean_garbage);
        cleanButton.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Loads the item list from the intent and fills the list view. With a null or empty list, the
     * code only enables the clean button and attaches no adapter. With items, it shows the count
     * and sets up a custom item animator with 200 ms change animations. Any exception, such as a
     * non-list extra failing the cast, sends the user straight to the result page.
     */
    private void getLifeDuration() {
        try {
            virusList = (List) getIntent().getSerializableExtra("virus_data");
            adapter = new VirusResultAdapter(this, virusList);
            // Child clicks on adapter items go to DeleteVirusListener.
            adapter.setOnItemChildClickListener(new DeleteVirusListener(this));
            if (virusList == null || virusList.size() <= 0) {
                cleanButton.setEnabled(true);
            } else {
                // The count text is the list size followed by the label, so 3 items give "3个风险".
                riskNumText.setText(virusList.size() + "个风险");
                recyclerView.setItemAnimator(new CustomItemAnimator());
                recyclerView.getItemAnimator().setChangeDuration(200L);
                recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            openResultPage();
        }
    }

    /**
     * Builds the confirmation dialog shown when the user leaves with items still listed;
     * BackExitCallback receives both this page and the dialog.
     */
    private void reportPvLeave() {
        VirusDeleteDialog virusDeleteDialog = new VirusDeleteDialog(this, "安全检测尚未完成，手机可能处于风险之中，是否继续？", "继续查杀", "下次再说");
        virusDeleteDialog.setListener(new BackExitCallback(this, virusDeleteDialog));
        DialogUtils.showSafely(virusDeleteDialog);
    }

    /**
     * Opens VirusTransitionScenesActivity and finishes this page. Only a non-empty list adds the
     * extras: the list, module type 9, the open type and the source names. A null or empty list
     * sends a bare intent.
     */
    private void openResultPage() {
        Intent intent = new Intent(this, VirusTransitionScenesActivity.class);
        List<VirusInfo> list = this.virusList;
        if (list != null && list.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("virus_data", (Serializable) this.virusList);
            intent.putExtra("key_module_type", 9);
            intent.putExtra("args_open_type_i", getOpenType());
            intent.putExtra("FROM_SOURCE", getPageName());
            intent.putExtra("ROOT_FROM_SOURCE", getRootFromSource());
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Finishing keeps this page out of the back stack, so returning from the next page does
        // not land here.
        finish();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // With items still listed, back asks for confirmation; with none, it leaves at once.
        if (this.virusList != null && this.virusList.size() > 0) {
            reportPvLeave();
        } else {
            super.onBackPressed();
        }
    }

    @Override // app.cleaner.BaseActivity
    public String getPageName() {
        return "virus_detail_scenes_page";
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_detail);
        getStayDuration();
        getLifeDuration();
        startCountDown(cleanButton);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            // Cancelling stops further ticks from touching the button after the page is destroyed.
            countDownTimer2.cancel();
            this.countDownTimer = null;
        }
    }

    /**
     * Confirmation before ignoring the item at position i. IgnoreDialogCallback2 receives the
     * adapter and position to act on.
     */
    private void showIgnoreDialog(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {
        final VirusDeleteDialog virusDeleteDialog = new VirusDeleteDialog(this, "选择忽略后手机安全可能存在风险，是否继续忽略？", "确认忽略", "取消忽略");
        virusDeleteDialog.setListener(new IgnoreDialogCallback2(this, virusDeleteDialog, baseQuickAdapter, i));
        DialogUtils.showSafely(virusDeleteDialog);
    }

    private void startCountDown(TextView textView) {
        // The null guard stops a second call from starting a second timer on the same button.
        if (this.countDownTimer == null) {
            // CountDownTimer.start returns the timer itself, so the field holds the running
            // instance, which lasts 4000 ms with a tick every 1000 ms.
            this.countDownTimer = new ButtonCountDownTimer(this, 4000L, 1000L, textView).start();
        }
    }
}

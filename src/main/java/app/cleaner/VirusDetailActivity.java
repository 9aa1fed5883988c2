/*
 * Shows the scan findings passed in the launching intent under "virus_data": onCreate binds the
 * views, then loadVirusData fills in the risk count and the list. Tapping a child view in a row
 * opens an ignore dialog whose callback can remove that row. The clean button, or a failure while
 * loading, sends the remaining list to VirusTransitionActivity and finishes this screen. Back
 * shows an exit dialog while findings remain, and the static helpers give the listener classes
 * access to private methods.
 */
package app.cleaner;

import android.content.Intent;
import android.os.Bundle;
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

public class VirusDetailActivity extends BaseActivity {
    public static final boolean DEBUG10 = false;
    public static final String TAG12 = "VirusDetailActivity";
    public TextView cleanButton;
    public LinearLayout contentLayout;
    /**
     * loadVirusData replaces this with the intent extra, so it becomes null when the extra is
     * absent; onBackPressed and openResultPage check for null.
     */
    public List<VirusInfo> virusList = new ArrayList<>();
    public VirusResultAdapter resultAdapter;
    public RecyclerView resultList;
    public TextView riskNumText;
    public TextView titleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_detail);
        // Must run before loadVirusData, which uses cleanButton, riskNumText and resultList.
        bindViews();
        loadVirusData();
    }

    @Override
    public String getPageName() {
        return "virus_detail_page";
    }

    /**
     * 加载查杀结果数据源
     */
    private void loadVirusData() {
        try {
            // Unchecked cast: a missing extra gives null, and an extra that is not a List throws
            // ClassCastException, which the catch below handles.
            virusList = (List<VirusInfo>) getIntent().getSerializableExtra("virus_data");
            resultAdapter = new VirusResultAdapter(this, virusList);
            resultAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
            // With no findings the clean button is enabled and the method returns, so the list
            // never gets a layout manager or adapter and the risk count text stays unchanged.
            if (virusList == null || virusList.size() <= 0) {
                cleanButton.setEnabled(true);
                return;
            }
            riskNumText.setText(virusList.size() + "个风险");
            resultList.setItemAnimator(new CustomItemAnimator());
            resultList.getItemAnimator().setChangeDuration(200L);
            RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
            resultList.setLayoutManager(layoutManager);
            resultList.setAdapter(resultAdapter);
        } catch (Exception e) {
            // Any failure while loading skips the list and goes straight to the result page, which
            // also finishes this screen.
            openResultPage();
        }
    }

    private void bindViews() {
        titleText = findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.virus_title));
        findViewById(R.id.title_layout).setOnClickListener(new BackClickListener4(this));
        riskNumText = findViewById(R.id.tv_risk_num);
        resultList = findViewById(R.id.rl_virus_result);
        cleanButton = findViewById(R.id.btn_clean_garbage);
        cleanButton.setOnClickListener(new CleanClickListener(this));
    }

    private void showExitDialog() {
        VirusDeleteDialog dialog = new VirusDeleteDialog(this, "安全检测尚未完成，手机可能处于风险之中，是否继续？", "继续查杀", "下次再说");
        dialog.setListener(new ExitDialogCallback(this, dialog));
        DialogUtils.showSafely(dialog);
    }

    public static void goToResultPage(VirusDetailActivity target) {
        target.openResultPage();
    }

    /**
     * 进入查杀结果页
     */
    private void openResultPage() {
        Intent intent = new Intent(this, VirusTransitionActivity.class);
        // Extras are attached only when findings remain; with an empty or null list
        // VirusTransitionActivity starts with no data, module type, open type or source extras.
        if (virusList != null && virusList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("virus_data", (Serializable) virusList);
            intent.putExtra("key_module_type", 9);
            intent.putExtra("args_open_type_i", getOpenType());
            intent.putExtra("FROM_SOURCE", getPageName());
            intent.putExtra("ROOT_FROM_SOURCE", getRootFromSource());
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Finishing removes this screen, so pressing back on the next page doesn't return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // While findings remain, back asks for confirmation: the dialog's cancel button finishes
        // the screen and its other button only closes the dialog.
        if (virusList != null && virusList.size() > 0) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    public static void handleItemChildClick(VirusDetailActivity target, BaseQuickAdapter adapter, View view, int position) {
        target.showIgnoreDialog(adapter, view, position);
    }

    /**
     * 选择忽略风险项对话框展示
     */
    private void showIgnoreDialog(BaseQuickAdapter adapter, View view, int position) {
        // The row is removed only if the user confirms in this dialog.
        VirusDeleteDialog dialog = new VirusDeleteDialog(this, "选择忽略后手机安全可能存在风险，是否继续忽略？", "确认忽略", "取消忽略");
        dialog.setListener(new IgnoreDialogCallback(this, dialog, adapter, position));
        DialogUtils.showSafely(dialog);
    }

    public static List getVirusList(VirusDetailActivity target) {
        return target.virusList;
    }

    public static TextView getCleanButton(VirusDetailActivity target) {
        return target.cleanButton;
    }

    public static TextView getRiskNumText(VirusDetailActivity target) {
        return target.riskNumText;
    }
}

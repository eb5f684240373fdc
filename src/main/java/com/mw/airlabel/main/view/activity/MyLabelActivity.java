/*
 * Lists the user's labels in three tabs and lets them be searched, selected, deleted, moved
 * between folders or opened. loadLabels fills mAll for the current tab and folder, and showLabels
 * filters it by the search text into mShown, which LabelAdapter draws. Selection state lives on
 * the label objects themselves, not in the adapter. The folder strip is mFolders, with a made-up
 * "all" entry first and a "new folder" entry last, and mFolderIndex points into it. The EventBus
 * subscription is registered in initView and dropped in onDestroy, and it reloads the list when
 * another screen posts a change.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mw.airlabel.R;
import com.mw.airlabel.base.ViewBindingActivity;
import com.mw.airlabel.bean.DeleteLabelBean;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.databinding.ActivityMyTagBinding;
import com.mw.airlabel.databinding.AdapterHomeHistoryBinding;
import com.mw.airlabel.main.view.App;
import com.mw.airlabel.main.view.adapter.AddFolderListAdapter;
import com.mw.airlabel.main.view.dialog.DeleteFolderReminderDialog;
import com.mw.airlabel.main.view.dialog.MenuDialog;
import com.mw.airlabel.main.view.dialog.ReNameFolderDialog;
import com.mw.airlabel.main.view.dialog.ReminderDeleteTypeDialog;
import com.mw.airlabel.main.view.dialog.SelectorMoveTagDialog;
import com.selnebex.template.TagFolderServer;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.TagFolder;
import com.selnebex.template.core.Templet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * My labels, in three tabs: the labels saved on the phone (TempletDB, SaveType 0), sorted into
 * folders (TagFolderServer); the printed ones (IsPrinted); and the user's labels on the server.
 * The list can be searched by name. Edit mode selects labels (one by one or all) to delete them or,
 * on the phone, to move them to a folder; the folder manager renames and deletes folders. A tap
 * opens CategoryDetailActivity as the home page's history does.
 */
public class MyLabelActivity extends ViewBindingActivity<ActivityMyTagBinding> {

    /**
     * mTab holds one of these codes; it decides which source loadLabels reads and whether the
     * folder strip and the move button show.
     */
    private static final int TAB_LOCAL = 0;
    private static final int TAB_PRINTED = 1;
    private static final int TAB_CLOUD = 2;

    private TempletDB mTempletDB;
    private TagFolderServer mFolderServer;
    private int mTab = TAB_LOCAL;
    /** Position in mFolders: 0 is all labels, the last one the "new folder" entry. */
    private int mFolderIndex;
    /**
     * Rebuilt in place by loadFolders and handed to mFolderAdapter, so both see the same list.
     */
    private final List<TagFolder> mFolders = new ArrayList<>();
    private AddFolderListAdapter mFolderAdapter;
    /** The labels of the tab (Templet or LabelItemBean) and the ones the search shows. */
    private final List<Object> mAll = new ArrayList<>();
    /**
     * Adapter positions, select-all and selection() all work on mShown, not on mAll.
     */
    private final List<Object> mShown = new ArrayList<>();
    private final LabelAdapter mAdapter = new LabelAdapter();
    /**
     * True while the check boxes show; a card tap then toggles selection instead of opening the
     * label.
     */
    private boolean mEditing;

    @Override
    public ActivityMyTagBinding getViewBind() {
        return ActivityMyTagBinding.inflate(getLayoutInflater());
    }

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        ActivityMyTagBinding b = getBinding();
        b.tvNavbarTitle.setText(R.string.my_label_title);
        b.tvNavbarEdit.setText(R.string.labe_edit);
        b.rbLocalTag.setText(R.string.lm_history_local_label);
        b.rgPrintHistory.setText(R.string.my_label_printed);
        b.rgSeverTemplate.setText(R.string.lm_history_net_label);
        b.tvTagEditAllselect.setText(R.string.my_label_select_all);
        b.tvTagEditDelete.setText(R.string.edit_delete);
        b.tvTagEditMove.setText(R.string.my_label_move);
        b.tvTagFolderRename.setText(R.string.my_label_rename);
        b.tvTagFolderDelete.setText(R.string.edit_delete);
        // The checked tab matches mTab's starting value, TAB_LOCAL.
        b.rbLocalTag.setChecked(true);
        b.rvResultTag.setLayoutManager(new GridLayoutManager(this, 2));
        b.rvResultTag.setAdapter(mAdapter);
        b.rcvFolder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mFolderAdapter = new AddFolderListAdapter(this, mFolders);
        b.rcvFolder.setAdapter(mFolderAdapter);
        // Pairs with the unregister in onDestroy; posts reach onLabelsChanged.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Both helpers must exist before loadFolders and loadLabels, which read them.
        mTempletDB = new TempletDB(this);
        mFolderServer = new TagFolderServer(this);
        loadFolders();
        loadLabels();
    }

    @Override
    protected void initEvent() {
        ActivityMyTagBinding b = getBinding();
        b.ivNavbarBack.setOnClickListener(v -> finish());
        b.rgTopMenu.setOnCheckedChangeListener((group, id) -> {
            // Any checked id other than the two named ones falls back to the local tab.
            mTab = id == R.id.rg_print_history ? TAB_PRINTED : id == R.id.rg_sever_template ? TAB_CLOUD : TAB_LOCAL;
            // Leaving edit mode clears the selection on the old tab's items before loadLabels
            // replaces them.
            setEditing(false);
            showFolderEdit(false);
            // Folders exist only for labels saved on the phone.
            b.rcvFolder.setVisibility(mTab == TAB_LOCAL ? View.VISIBLE : View.GONE);
            loadLabels();
        });
        b.tvNavbarEdit.setOnClickListener(v -> {
            // The navbar button also acts as "done": if either label selection or the folder bar
            // is on, it turns both off.
            if (mEditing || b.llTagFolderEdit.getVisibility() == View.VISIBLE) {
                setEditing(false);
                showFolderEdit(false);
            } else if (mTab == TAB_LOCAL) {
                // On the local tab a menu chooses between managing folders (item 1) and selecting
                // labels (item 2); the other tabs go straight to selection.
                MenuDialog menu = new MenuDialog(this);
                menu.setOnItemListerer(new MenuDialog.OnItemListerer() {
                    @Override
                    public void clickItem1() {
                        showFolderEdit(true);
                    }

                    @Override
                    public void clickItem2() {
                        setEditing(true);
                    }
                });
                menu.show();
            } else {
                setEditing(true);
            }
        });
        b.refreshLayout.setOnRefreshListener(layout -> loadLabels());
        b.etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change refilters mAll in memory; nothing is reloaded from the database or
                // the server.
                showLabels();
            }
        });
        mFolderAdapter.setOnItemClickListener((parent, view, data, position) -> {
            // The last entry is the "new folder" button, not a folder, so it opens the name dialog
            // instead of selecting.
            if (position == mFolders.size() - 1) {
                newFolder();
                return;
            }
            // The chosen index drives both the highlight and the folder query in loadLabels.
            mFolderIndex = position;
            mFolderAdapter.setSelect(position);
            mFolderAdapter.notifyDataSetChanged();
            loadLabels();
        });
        b.tvTagFolderRename.setOnClickListener(v -> renameFolder());
        b.tvTagFolderDelete.setOnClickListener(v -> deleteFolder());
        b.tvTagEditAllselect.setOnClickListener(v -> {
            for (Object item : mShown) {
                // Applies the box's current state to the shown labels only; labels hidden by the
                // search keep their state.
                setSelected(item, b.tvTagEditAllselect.isChecked());
            }
            mAdapter.notifyDataSetChanged();
        });
        b.tvTagEditDelete.setOnClickListener(v -> deleteSelected());
        b.tvTagEditMove.setOnClickListener(v -> moveSelected());
    }

    // ---- folders ----

    private void loadFolders() {
        // With two stored folders the list becomes [all, f1, f2, new], so real folders sit at
        // indices 1 to size-2.
        mFolders.clear();
        mFolders.add(new TagFolder(0L, R.mipmap.bp_template_up, getString(R.string.all)));
        List<TagFolder> saved = mFolderServer.queryAll();
        if (saved != null) {
            mFolders.addAll(saved);
        }
        mFolders.add(new TagFolder(R.mipmap.bp_my_feedback_add, getString(R.string.new_foder)));
        // If the saved index now lands on or past the "new folder" entry, it falls back to "all".
        // For example, index 2 with one stored folder left gives size 3, and 2 >= 2 resets it to
        // 0.
        if (mFolderIndex >= mFolders.size() - 1) {
            mFolderIndex = 0;
        }
        mFolderAdapter.setList(mFolders);
        mFolderAdapter.setSelect(mFolderIndex);
        mFolderAdapter.notifyDataSetChanged();
    }

    private void newFolder() {
        // This screen passes 0 when creating a folder and 1 when renaming one.
        ReNameFolderDialog dialog = new ReNameFolderDialog(this, 0);
        dialog.setOnItemListerer(new ReNameFolderDialog.OnItemListerer() {
            @Override
            public void clickCancel() {
            }

            @Override
            public void clickOk(String title) {
                // A blank name is refused with a toast, and the stored name is trimmed.
                if (title.trim().isEmpty()) {
                    WidgetUtil.showToast(R.string.please_input, getSelf());
                    return;
                }
                mFolderServer.insertTagFolder(new TagFolder(R.mipmap.bp_template_up, title.trim()));
                // Reloading keeps mFolderIndex, so the selection stays where it was and does not
                // move to the new folder.
                loadFolders();
            }
        });
        dialog.show();
    }

    /** The folder chosen for renaming or deleting; "all" is none. */
    private TagFolder selectedFolder() {
        // Index 0 ("all") and the last index ("new folder") give null, so rename and delete do
        // nothing for them.
        return mFolderIndex > 0 && mFolderIndex < mFolders.size() - 1 ? mFolders.get(mFolderIndex) : null;
    }

    private void renameFolder() {
        TagFolder folder = selectedFolder();
        if (folder == null) {
            return;
        }
        ReNameFolderDialog dialog = new ReNameFolderDialog(this, 1);
        dialog.setOnItemListerer(new ReNameFolderDialog.OnItemListerer() {
            @Override
            public void clickCancel() {
            }

            @Override
            public void clickOk(String title) {
                // Blank names are dropped silently here, unlike when creating a folder.
                if (title.trim().isEmpty()) {
                    return;
                }
                folder.setFolderName(title.trim());
                mFolderServer.updateTagFolder(folder);
                loadFolders();
            }
        });
        dialog.show();
        // Prefills the dialog with the current name.
        dialog.setContent(folder.getFolderName());
    }

    /** The folder's labels go back to no folder (0) before it is deleted. */
    private void deleteFolder() {
        TagFolder folder = selectedFolder();
        if (folder == null) {
            return;
        }
        DeleteFolderReminderDialog dialog = new DeleteFolderReminderDialog(this);
        dialog.setOnItemListerer(new DeleteFolderReminderDialog.OnItemListerer() {
            @Override
            public void clickCancel() {
            }

            @Override
            public void clickOk() {
                // Each label in the folder is rewritten with folder id 0 before the folder row
                // goes, so no label keeps the deleted folder's id.
                List<Templet> inFolder = mTempletDB.queryAllTemplemtByTagFolderId(folder.getId());
                if (inFolder != null) {
                    for (Templet templet : inFolder) {
                        templet.setFolderId(0);
                        mTempletDB.updateTempletForPrint(templet);
                    }
                }
                mFolderServer.deleteTagFolder(folder);
                // The deleted folder's index no longer points at it, so the selection goes back to
                // "all".
                mFolderIndex = 0;
                loadFolders();
                loadLabels();
            }
        });
        dialog.show();
        dialog.setTitle(folder.getFolderName());
        dialog.setContent(getString(R.string.my_label_delete_folder_tip));
    }

    private void showFolderEdit(boolean show) {
        // The folder bar and the label edit bar switch separately; the navbar text follows
        // whichever was set last.
        getBinding().llTagFolderEdit.setVisibility(show ? View.VISIBLE : View.GONE);
        getBinding().tvNavbarEdit.setText(show ? R.string.my_label_done : R.string.labe_edit);
    }

    // ---- labels ----

    private void loadLabels() {
        // Only mAll is cleared; mShown, and so the screen, keeps the old items until showLabels
        // runs.
        mAll.clear();
        if (mTab == TAB_CLOUD) {
            // Without a login token the cloud tab shows an empty list with a toast and ends the
            // refresh spinner.
            if (CacheDataHelper.getInstance().getToken() == null) {
                WidgetUtil.showToast(R.string.lm_dont_login_must_login, getSelf());
                getBinding().refreshLayout.finishRefresh();
                showLabels();
                return;
            }
            // The server answers asynchronously; both handlers below run after this method has
            // returned.
            MwLabelHttpHelper.getLabels(App.getSystemL(), 1, 100, 0, "", CacheDataHelper.getInstance().getUserId())
                    .subscribe(result -> {
                        // A response that arrives after the user has left the cloud tab is
                        // dropped, so it cannot overwrite the other tab's list.
                        if (mTab != TAB_CLOUD) {
                            return;
                        }
                        getBinding().refreshLayout.finishRefresh(true);
                        mAll.clear();
                        // A non-200 code or any missing level of the data leaves the list empty.
                        if (result.getCode() == 200 && result.getData() != null && result.getData().getLabels() != null) {
                            mAll.addAll(result.getData().getLabels());
                        }
                        showLabels();
                    }, error -> {
                        getBinding().refreshLayout.finishRefresh(false);
                        WidgetUtil.showToast(R.string.get_data_error, getSelf());
                        showLabels();
                    });
            return;
        }
        List<Templet> templets;
        // The printed tab reads every printed template, "all" reads templates of type 0, and a
        // folder index reads that folder's templates by its id.
        if (mTab == TAB_PRINTED) {
            templets = mTempletDB.queryAllTemplemt(true);
        } else if (mFolderIndex == 0) {
            templets = mTempletDB.queryTempletByType(0);
        } else {
            templets = mTempletDB.queryAllTemplemtByTagFolderId(mFolders.get(mFolderIndex).getId());
        }
        if (templets != null) {
            mAll.addAll(templets);
        }
        getBinding().refreshLayout.finishRefresh();
        showLabels();
    }

    /** The labels whose name holds the search text. */
    private void showLabels() {
        // The match is a case-sensitive substring test on the trimmed text: "Box" matches "Gift
        // Box" but not "gift box". Empty text keeps every label, and a label with no name shows
        // only then.
        String filter = getBinding().etSearchInput.getText().toString().trim();
        mShown.clear();
        for (Object item : mAll) {
            String name = item instanceof Templet ? ((Templet) item).getLabelName() : ((LabelItemBean) item).getLabelName();
            if (filter.isEmpty() || (name != null && name.contains(filter))) {
                mShown.add(item);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The empty view and the grid swap on whether any label passed the filter.
        getBinding().llNoDataOption.setVisibility(mShown.isEmpty() ? View.VISIBLE : View.GONE);
        getBinding().rvResultTag.setVisibility(mShown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setEditing(boolean editing) {
        mEditing = editing;
        // Clears the selection over mAll, not just mShown, so labels hidden by the search do not
        // stay selected.
        for (Object item : mAll) {
            setSelected(item, false);
        }
        getBinding().tvTagEditAllselect.setChecked(false);
        // Moving into folders applies only to phone labels.
        getBinding().tvTagEditMove.setVisibility(mTab == TAB_LOCAL ? View.VISIBLE : View.GONE);
        getBinding().llTagEditOpt.setVisibility(editing ? View.VISIBLE : View.GONE);
        getBinding().tvNavbarEdit.setText(editing ? R.string.my_label_done : R.string.labe_edit);
        mAdapter.notifyDataSetChanged();
    }

    private static boolean isSelected(Object item) {
        // Anything that is not a Templet is cast to LabelItemBean, since mAll holds only these two
        // types.
        return item instanceof Templet ? ((Templet) item).isSelectStatus() : ((LabelItemBean) item).isSelectStatus();
    }

    private static void setSelected(Object item, boolean selected) {
        if (item instanceof Templet) {
            ((Templet) item).setSelectStatus(selected);
        } else {
            ((LabelItemBean) item).setSelectStatus(selected);
        }
    }

    /**
     * Collects the selected items from mShown only, so labels filtered out by the search are never
     * deleted or moved. An empty result shows its toast here, and callers just return.
     */
    private List<Object> selection() {
        List<Object> selected = new ArrayList<>();
        for (Object item : mShown) {
            if (isSelected(item)) {
                selected.add(item);
            }
        }
        if (selected.isEmpty()) {
            WidgetUtil.showToast(R.string.my_label_select_first, getSelf());
        }
        return selected;
    }

    private void deleteSelected() {
        List<Object> selected = selection();
        if (selected.isEmpty()) {
            return;
        }
        ReminderDeleteTypeDialog dialog = new ReminderDeleteTypeDialog(this);
        dialog.setOnItemListerer(new ReminderDeleteTypeDialog.OnItemListerer() {
            @Override
            public void clickCancel() {
            }

            @Override
            public void clickOk() {
                // The printed tab also holds Templets, so it deletes locally in the same way as
                // the phone tab.
                if (mTab != TAB_CLOUD) {
                    List<Templet> templets = new ArrayList<>();
                    for (Object item : selected) {
                        templets.add((Templet) item);
                    }
                    mTempletDB.deleteTemplet(templets);
                    // This activity is subscribed too, so onLabelsChanged also receives this post
                    // and loads the labels a second time.
                    EventBus.getDefault().post("update_home_list");
                    setEditing(false);
                    loadLabels();
                    return;
                }
                DeleteLabelBean bean = new DeleteLabelBean();
                bean.ids = new ArrayList<>();
                for (Object item : selected) {
                    // The server ids are widened to long for the delete request.
                    bean.ids.add((long) ((LabelItemBean) item).getId());
                }
                showMPdDialog();
                MwLabelHttpHelper.deleteTemplate(bean).subscribe(result -> {
                    dismissMPdDialog();
                    // A non-200 answer only shows the server's message; edit mode still ends and
                    // the list still reloads.
                    if (result.getCode() != 200) {
                        WidgetUtil.showToast(result.getMsg(), getSelf());
                    }
                    EventBus.getDefault().post("update_home_list");
                    setEditing(false);
                    loadLabels();
                }, error -> {
                    dismissMPdDialog();
                    // On a request error, edit mode and the selection stay as they were, so the
                    // user can try again.
                    WidgetUtil.showToast(error.getMessage(), getSelf());
                });
            }
        });
        dialog.show();
        dialog.setContent(getString(R.string.delete_selected_tip));
    }

    /** Moves the selected phone labels to a folder, or out of all folders ("unclassified"). */
    private void moveSelected() {
        List<Object> selected = selection();
        if (selected.isEmpty()) {
            return;
        }
        // Entry 0 is "unclassified", followed by the real folders in mFolders order without "all"
        // and "new folder". Dialog index i therefore matches mFolders index i for i >= 1.
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.unclassified));
        for (int i = 1; i < mFolders.size() - 1; i++) {
            names.add(mFolders.get(i).getFolderName());
        }
        SelectorMoveTagDialog dialog = new SelectorMoveTagDialog(this);
        dialog.setOnItemListerer(new SelectorMoveTagDialog.OnItemListerer() {
            @Override
            public void onItem(int index, String text) {
            }

            @Override
            public void clickOk(int index, String text) {
                // Index 0 gives folder id 0, meaning no folder; index 1 gives mFolders.get(1), the
                // first stored folder.
                int folderId = index == 0 ? 0 : mFolders.get(index).getId().intValue();
                for (Object item : selected) {
                    Templet templet = (Templet) item;
                    templet.setFolderId(folderId);
                    mTempletDB.updateTempletForPrint(templet);
                }
                setEditing(false);
                loadLabels();
            }

            @Override
            public void clickCancel() {
            }
        });
        dialog.show();
        dialog.setTitle(getString(R.string.move_to).trim());
        dialog.setContent(names);
    }

    /**
     * Phone and printed templates are passed by id with isLocal; server labels are passed by id
     * plus the whole bean.
     */
    private void openLabel(Object item) {
        Intent intent = new Intent(this, CategoryDetailActivity.class);
        intent.putExtra("mylabelupdateId_key", true);
        if (item instanceof Templet) {
            intent.putExtra("templetId", ((Templet) item).getId());
            intent.putExtra("isLocal", true);
        } else {
            LabelItemBean label = (LabelItemBean) item;
            intent.putExtra("mylabelId_key", label.getId());
            intent.putExtra("labelItemBean", label);
        }
        startActivity(intent);
    }

    @Subscribe
    public void onLabelsChanged(String message) {
        // Only these two messages reload the list; other String posts are ignored.
        if ("msg_update_label_list".equals(message) || "update_home_list".equals(message)) {
            loadLabels();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** Label cards (adapter_home_history), with their check box in edit mode. */
    private class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(AdapterHomeHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AdapterHomeHistoryBinding row = holder.row;
            Object item = mShown.get(position);
            if (item instanceof Templet) {
                Templet templet = (Templet) item;
                row.tvTagName.setText(templet.getLabelName());
                row.tvTagWh.setText(templet.getLabelWidth() + "*" + templet.getLabelHeight() + "mm");
                // A missing picture file decodes to null, which leaves the icon empty.
                row.ivTagIcon.setImageBitmap(BitmapFactory.decodeFile(templet.getPicPath()));
                row.tvTagType.setText(R.string.lm_history_local_label);
            } else {
                LabelItemBean label = (LabelItemBean) item;
                row.tvTagName.setText(label.getLabelName());
                row.tvTagWh.setText(label.getLabelWidth() + "*" + label.getLabelLength() + "mm");
                Glide.with(MyLabelActivity.this).load(label.getPicture()).into(row.ivTagIcon);
                row.tvTagType.setText(R.string.lm_history_net_label);
            }
            row.cbHistoryEdit.setVisibility(mEditing ? View.VISIBLE : View.GONE);
            row.cbHistoryEdit.setChecked(isSelected(item));
            // The box only mirrors the item's state; taps go to the card, so selection lives in
            // the model.
            row.cbHistoryEdit.setClickable(false);
            row.rlItemBg.setOnClickListener(v -> {
                // The position is read at tap time, because the bound one can be stale;
                // NO_POSITION means the card is being removed.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Object tapped = mShown.get(pos);
                if (mEditing) {
                    setSelected(tapped, !isSelected(tapped));
                    // Only this card rebinds; the select-all box is not updated to match.
                    notifyItemChanged(pos);
                } else {
                    openLabel(tapped);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mShown.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final AdapterHomeHistoryBinding row;

            Holder(AdapterHomeHistoryBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}

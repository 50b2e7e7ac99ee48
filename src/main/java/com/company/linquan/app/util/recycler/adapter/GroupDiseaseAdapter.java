/*
 * Binds a flat list of PatientGroupDiseaseBean into one row layout whose look depends on the
 * bean's type. Group rows ("1") sit flush left with 重命名. Add rows ("3") show "+ 添加疾病" with no edit
 * or delete button. Every other type, disease rows included, is indented with 修改. Three listeners
 * are set from outside: a content tap goes to itemClickListener together with this adapter, an
 * edit tap to groupItemClickListener, and a delete tap to deleteListener. Each gets the holder's
 * adapter position at the time of the click.
 */
package com.company.linquan.app.util.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.R;
import com.company.linquan.app.bean.PatientGroupDiseaseBean;
import com.company.linquan.app.util.recycler.swipe.SwipeDeleteHelper;

import java.util.ArrayList;

/**
 * The group tree: a group row (type "1") with its name and 重命名, its disease rows (type "2") with
 * 修改, and its "添加疾病" row (type "3"). Group and disease rows slide open to 删除.
 */
public class GroupDiseaseAdapter extends RecyclerView.Adapter<GroupDiseaseAdapter.GroupViewHolder> {

    /** A tap on a row's inner item (重命名 / 修改). */
    public interface GroupItemClickListener {
        /**
         * The position is the row's adapter position when tapped.
         */
        void onItemClick(View view, int position);
    }

    private final Context context;
    /**
     * The caller's list object, not a copy; setList swaps it and redraws, while edits made
     * directly to it need the caller to notify.
     */
    private ArrayList<PatientGroupDiseaseBean> list;
    private RecyclerItemListeners.ItemClickListener itemClickListener;
    private GroupItemClickListener groupItemClickListener;
    /**
     * Receives taps on a row's 删除 button after the row has been slid open.
     */
    private SwipeDeleteHelper.OnItemDeleteListener deleteListener;

    public GroupDiseaseAdapter(Context context, ArrayList<PatientGroupDiseaseBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(ArrayList<PatientGroupDiseaseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecyclerItemListeners.ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setGroupItemClickListener(GroupItemClickListener listener) {
        groupItemClickListener = listener;
    }

    public void setOnItemDeleteListener(SwipeDeleteHelper.OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One view type only; viewType is ignored and every row uses the same layout.
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_group_disease, parent, false));
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int position) {
        PatientGroupDiseaseBean item = list.get(position);
        // A recycled row may still be scrolled open from an earlier item; resetting the scroll
        // shows it closed.
        holder.itemView.scrollTo(0, 0);
        boolean add = "3".equals(item.getType());
        holder.name.setText(add ? "+ 添加疾病" : item.getName());
        // Left padding in pixels: 0 for group rows and 40 for the rest, so a disease row sits 40
        // px in under its group.
        holder.name.setPadding("1".equals(item.getType()) ? 0 : 40, 0, 0, 0);
        holder.edit.setText("1".equals(item.getType()) ? "重命名" : "修改");
        holder.edit.setVisibility(add ? View.GONE : View.VISIBLE);
        // Hiding delete gives add rows a menu width of 0 in SlideRecyclerViewDisease, so they
        // cannot slide open.
        holder.delete.setVisibility(add ? View.GONE : View.VISIBLE);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Read at click time rather than bind time, so the position stays right after
                    // inserts and removals; it can be RecyclerView.NO_POSITION (-1) while a layout
                    // is pending.
                    itemClickListener.onItemClick(GroupDiseaseAdapter.this, v, holder.getAdapterPosition());
                }
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupItemClickListener != null) {
                    groupItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onItemDelete(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Holds the views one row layout needs; content takes row taps, edit and delete take their
     * buttons' taps.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        final View content;
        final TextView name, edit, delete;

        GroupViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.list_item_content);
            name = itemView.findViewById(R.id.list_item_name);
            edit = itemView.findViewById(R.id.list_item_edit);
            delete = itemView.findViewById(R.id.list_item_delete);
        }
    }
}

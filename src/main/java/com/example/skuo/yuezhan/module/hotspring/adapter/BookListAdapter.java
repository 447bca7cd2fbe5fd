/*
 * Shows a list of bookings in a RecyclerView, one inflated row per BookListInfo. setBookList
 * copies the given bookings into the adapter's own list and redraws every row. onBindViewHolder
 * then fills each row with the booking code and the booking date. Depending on the booking type it
 * adds either the masked companion list or a companion count. Row taps go through
 * dispatchItemClick to the listener set by setOnItemClickListener, which receives the row view,
 * position and booking; with no listener a tap does nothing.
 */
package com.example.skuo.yuezhan.module.hotspring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.hotspring.AccompanyUsers;
import com.example.skuo.yuezhan.entity.hotspring.BookListInfo;
import com.example.skuo.yuezhan.util.DateUtil;
import com.example.skuo.yuezhan.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.BookListViewHolder> {

    private Context context;
    /**
     * Owned by the adapter and filled only through setBookList, so it starts empty and never holds
     * the caller's list object itself.
     */
    private List<BookListInfo> bookList = new ArrayList<>();
    private OnItemClickListener listener;


    public BookListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BookListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row XML's layout params are applied.
        return new BookListViewHolder((LayoutInflater.from(context).inflate(R.layout.book_list_item_layout, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull BookListViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // Built up across the loop below; it stays empty when there are no companions, and the
        // placeholder text is shown instead.
        String users = "";
        BookListInfo info = bookList.get(position);
        // For one specific booking code the whole booking is written to the error log as JSON;
        // every other row skips this.
        if(info.getBookCode().equals("2200604613028106637")){
            Log.e("数据测试====",""+ JsonUtils.toJson(info));
        }
        viewHolder.bookCodeView.setText("(" + info.getBookCode() + ")");
        // Booking time is in seconds; the 1000L literal makes the product a long of milliseconds,
        // so a large seconds value can't overflow int.
        viewHolder.bookTimeView.setText("预约时间：" + DateUtil.formatTime(info.getBookTime() * 1000L, "yyyy年MM月dd日"));
        // Type 1 lists each named companion and type 2 shows only a head count. For any other type
        // neither branch runs, so a recycled row keeps the type text and visibility from whatever
        // it showed before.
        if (info.getBookType()==1 ) {
            viewHolder.typeView.setText("使用人员：");
            viewHolder.usersView.setVisibility(View.VISIBLE);
            if (info.getAccompanyUsers() != null && info.getAccompanyUsers().size() != 0) {
                // Mask the middle digits of each ID number
                for (int i = 0; i < info.getAccompanyUsers().size(); i++) {
                    AccompanyUsers usersInfo = info.getAccompanyUsers().get(i);
                    if (i == info.getAccompanyUsers().size()-1){
                        // The last entry gets no trailing newline, so two companions give "name |
                        // masked\nname | masked". The regex keeps the first six and last four word
                        // characters and puts four asterisks in place of the middle: an
                        // 18-character code becomes 6 + 4 + 4 = 14 characters. A code under 11
                        // word characters doesn't match and shows unchanged.
                        users += usersInfo.getAccompanyUserName() + " | " + usersInfo.getAccompanyUserIdCode().replaceAll("(\\w{6})(\\w+)(\\w{4})", "$1****$3");
                    }else {
                        users += usersInfo.getAccompanyUserName() + " | " + usersInfo.getAccompanyUserIdCode().replaceAll("(\\w{6})(\\w+)(\\w{4})", "$1****$3") + "\n";
                    }
                }
                viewHolder.usersView.setText(users);
            }else {
                // A type 1 booking with a null or empty companion list shows the placeholder text
                // instead of leaving the row blank.
                viewHolder.usersView.setText("无");
            }
        }else if(info.getBookType()==2 ){
            viewHolder.typeView.setText("使用人数：" + info.getAccompanyUserCount() + "名");
            viewHolder.usersView.setVisibility(View.GONE);
        }

        // The lambda captures the position and booking at bind time; setBookList always calls
        // notifyDataSetChanged, so every row is rebound with fresh values after each reload.
        viewHolder.itemView.setOnClickListener(view -> {
            dispatchItemClick(position, info, view);
        });
    }

    @Override
    public int getItemCount() {
        return (bookList != null) ? bookList.size() : 0;
    }

    private void dispatchItemClick(int position, BookListInfo info, View view) {
        if (listener != null) {
            listener.onItemClick(view, position, info);
        }
    }

    /**
     * Clears then copies, so later changes to the caller's list don't reach the adapter; a null
     * argument makes addAll throw after the old rows are already cleared.
     */
    public void setBookList(ArrayList<BookListInfo> bookList) {
        this.bookList.clear();
        this.bookList.addAll(bookList);
        notifyDataSetChanged();
    }

    /**
     * Looks up the four text views once per inflated row, so binding doesn't search the view tree
     * each time.
     */
    public static class BookListViewHolder extends RecyclerView.ViewHolder {

        private TextView bookCodeView;
        private TextView bookTimeView;
        private TextView usersView;
        private TextView typeView;

        public BookListViewHolder(@NonNull View itemView) {
            super(itemView);
            bookCodeView = itemView.findViewById(R.id.tv_book_code);
            bookTimeView = itemView.findViewById(R.id.tv_book_time);
            usersView = itemView.findViewById(R.id.tv_users);
            typeView = itemView.findViewById(R.id.tv_type);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, BookListInfo info);
    }
}

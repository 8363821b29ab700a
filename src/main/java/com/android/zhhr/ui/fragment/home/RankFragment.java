/*
 * Shows one ranking list, chosen by a sort key. The first three entries go into a fixed header
 * with three image-and-title slots, and the rest go into a single-column list. initView needs the
 * presenter and adapter that initPresenter creates; it reads the key from the arguments, requests
 * the list, attaches the adapter and starts a refresh, and each refresh sends the same key to
 * changeSortKey. Results come back through fillData and failures through showErrorView or
 * ShowToast; all three stop the refresh animation. The edit, delete, select and VIP callbacks are
 * left empty.
 */
package com.android.zhhr.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.adapter.RankAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;
import com.android.zhhr.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qml.water.aoeig.R;

import app.presenter.RankListPresenter2;
import app.util.Navigator;
import app.view.PayRecordView;

import config.AppConstants;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RankFragment extends BaseBookShelfFragment<RankListPresenter2> implements PayRecordView<List<RankListBean.ListBean>> {


    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;

    @BindView(R.id.rl_empty_view)
    public RelativeLayout mEmptyView;

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;



    @BindView(R.id.cons_hot_top3)
    public ConstraintLayout cons_hot_top3;
    @BindView(R.id.iv_top1)
    public ImageView iv_top1;
    @BindView(R.id.tv_top1)
    public TextView tv_top1;
    @BindView(R.id.tv_top1_desc)
    public TextView tv_top1_desc;

    @BindView(R.id.iv_top2)
    public ImageView iv_top2;
    @BindView(R.id.tv_top2)
    public TextView tv_top2;
    @BindView(R.id.tv_top2_desc)
    public TextView tv_top2_desc;

    @BindView(R.id.iv_top3)
    public ImageView iv_top3;
    @BindView(R.id.tv_top3)
    public TextView tv_top3;
    @BindView(R.id.tv_top3_desc)
    public TextView tv_top3_desc;




    /**
     * Created in initPresenter with a row layout and a loading-footer layout; it holds only the
     * entries after the top three.
     */
    public RankAdapter mAdapter;
    /**
     * The constructor argument replaces "hits". This key goes to the presenter on the first load
     * and on every refresh; it is kept in the arguments, so a fragment the system recreates
     * through the no-argument constructor gets it back.
     */
    private String type="hits";



    /**
     * Used when the system recreates the fragment; type stays "hits" unless the saved arguments
     * carry another key.
     */
    public RankFragment() {
    }

    public RankFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Load-more is turned off because the ranking arrives as one list. autoRefresh starts the
     * animation and fires the listener below, so the key is sent to the presenter again right
     * after initView's own loadRankList.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.changeSortKey(type);
            }
        });

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void OnDelete() {

    }



    @Override
    public void OnEditList(boolean iseEdit) {

    }

    @Override
    public void OnSelect() {

    }

    /**
     * Requires at least three entries, or get(2) throws; fillData passes exactly the first three.
     */
    private void setTop3(List<RankListBean.ListBean> rankList){

        // The first slot shows the second entry, the second slot the first one
        final RankListBean.ListBean bean1=rankList.get(1);
        final RankListBean.ListBean bean2=rankList.get(0);
        final RankListBean.ListBean bean3=rankList.get(2);

        // A null or empty picture address skips Glide and shows the default cover. Otherwise the
        // image is requested with a Referer header, is shown as the default cover while loading
        // and on failure, and is center-cropped and then rounded with a radius of 6.
        if(bean1.getPic()!=null&&!bean1.getPic().isEmpty()){
        Glide.with(getActivity())
                       .load(new GlideUrl(bean1.getPic(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                       .asBitmap().placeholder(R.mipmap.pic_default_vertical).error(R.mipmap.pic_default_vertical)
                       .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 6)).into(iv_top1);}
        else{
            iv_top1.setImageResource(R.mipmap.pic_default_vertical);
        }
        tv_top1.setText(bean1.getName());
        tv_top1_desc.setText(bean1.getText());

        // The listener holds on to this slot's entry; concatenating with "" turns the id into the
        // string that Navigator takes.
        iv_top1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p1)
            {
                
                Navigator.startComicDetailWithTitle(getActivity(), ""+bean1.getId(), bean1.getName());
            }
        });

        // The second slot loads its image and opens its entry in the same way as the first.
        if(bean2.getPic()!=null&&!bean2.getPic().isEmpty()){
        Glide.with(getActivity())
                    .load(new GlideUrl(bean2.getPic(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                    .asBitmap().placeholder(R.mipmap.pic_default_vertical).error(R.mipmap.pic_default_vertical)
                    .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 6)).into(iv_top2);}
                    else{
                        iv_top2.setImageResource(R.mipmap.pic_default_vertical);
                    }
        tv_top2.setText(bean2.getName());
        tv_top2_desc.setText(bean2.getText());

        iv_top2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p1)
            {
                
                Navigator.startComicDetailWithTitle(getActivity(), ""+bean2.getId(), bean2.getName());
            }
        });

        // The third slot repeats the pattern for the entry at index 2.
        if(bean3.getPic()!=null&&!bean3.getPic().isEmpty()){
        Glide.with(getActivity())
                    .load(new GlideUrl(bean3.getPic(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                    .asBitmap().placeholder(R.mipmap.pic_default_vertical).error(R.mipmap.pic_default_vertical)
                    .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 6)).into(iv_top3);}
                    else{
                        iv_top3.setImageResource(R.mipmap.pic_default_vertical);
                    }
        tv_top3.setText(bean3.getName());
        tv_top3_desc.setText(bean3.getText());

        iv_top3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p1)
            {
                
                Navigator.startComicDetailWithTitle(getActivity(), ""+bean3.getId(), bean3.getName());
            }
        });
        
    }

    /**
     * Messages from the presenter also end the pull-to-refresh animation, so a failed load does
     * not leave it spinning.
     */
    @Override
    public void ShowToast(String msg) {
        showToast(msg);
        mRefreshLayout.finishRefresh();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    public void initPresenter() {
        // The adapter is created here with the presenter, not in initView, so it exists before any
        // data can arrive.
        mPresenter = new RankListPresenter2(mActivity, this);

        mAdapter = new RankAdapter(mActivity, R.layout.item_rank, R.layout.item_loading);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The cast requires a MainActivity host; the null check covers a fragment that is not
        // attached.
        final BaseFragmentActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.initStatusBar(false);
        }


        // A key stored in the arguments wins, and the current value serves as the fallback when
        // the key is missing.
        if (getArguments() != null) {
            type = getArguments().getString("type", type);
        }
        mPresenter.loadRankList(type);
        
        // A span count of 1 lays the grid out as one column.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(getActivity(), 1);

        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The position past the last item is the loading footer
                if(position!=mAdapter.getItemCount()){
                // The position indexes the adapter's items, which start at the fourth entry of the
                // ranking.
                RankListBean.ListBean bean = mAdapter.getItems(position);
                Navigator.startComicDetailWithTitle(getActivity(), ""+bean.getId(), bean.getName());}
            }
        });

        initRefresh();

    }

    /**
     * The argument is ignored; the key can only be set through the constructor.
     */
    public void setType(int type) {

    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void getDataFinish() {

    }

    /**
     * Clears the list rows and shows the empty view; the top-three header keeps whatever it last
     * showed.
     */
    @Override
    public void showErrorView(String msg) {
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
        mRefreshLayout.finishRefresh();
    }

    /**
     * Needs more than three entries to show anything. For 10 entries, indices 0–2 fill the header
     * and indices 3–9 become 7 list rows. With 3 or fewer entries, or null, the header and the
     * list are hidden and the empty view is shown. Both subLists are views backed by rangeList.
     */
    @Override
    public void fillData(List<RankListBean.ListBean> rangeList) {

        mRefreshLayout.finishRefresh();
        if(rangeList!=null&&rangeList.size()>3){


            cons_hot_top3.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.VISIBLE);
        List<RankListBean.ListBean> top3=rangeList.subList(0,3);
        List<RankListBean.ListBean> newlist=rangeList.subList(3,rangeList.size());

        mAdapter.updateWithClear(newlist);
        mAdapter.notifyDataSetChanged();
        setTop3(top3);
        mEmptyView.setVisibility(View.GONE);
        }
        else{

            // The adapter keeps its previous rows here; only the visibility changes.
            cons_hot_top3.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            
        }
    }

    @Override
    public void fillVipRecordData(PayRecordBean record) {

    }

    public void fillVipPayData(PayMsgBean payMsgBean) {

    }


}

/*
 * Declares the search page contract. The presenter starts the hot-search, record, associate-word,
 * general and keyword searches, and most of them report back through a matching show method on the
 * view. Each car, content, self-media and general search adds to a completion counter or an error
 * counter. The view's onAllSearchComplete or onAllSearchFailed hook fires when one of those
 * counters reaches three, so resetCounters has to run before each round.
 */
package com.misaza.app.search;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.search.model.SearchRecordModel;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.HotSearchResponse;
import com.misaza.datalibrary.data.reponse.SearchAssociateListResponse;
import com.misaza.datalibrary.data.reponse.SearchContentListResponse;
import com.misaza.datalibrary.data.reponse.SearchResultCarResponse;
import com.misaza.datalibrary.data.reponse.SearchSelfMediaResultResponse;

import java.util.List;

/**
 * 搜索结果页面的MVP契约类
 */

public interface SearchMainContract {

    /**
     * The view receives its presenter through the inherited ResultCallback; the presenter's
     * constructor calls onResult2 with itself.
     */
    interface View2 extends ResultCallback<Presenter> {

        // 显示进度条
        void setLoadingIndicator(boolean active);

        // 显示加载提示信息
        void showToast(String msg);

        // 搜索成功
        void showGeneralResult(AbsResponse<Object> ret);

        // 热搜列表
        void showHotSearch(List<HotSearchResponse.SearchItem> list);

        // 搜索记录
        void showSearchRecords(List<SearchRecordModel> list);

        // 联想词查询结果
        void showAssociateResult(SearchAssociateListResponse ret);

        // 搜车结果
        void showCarResult(SearchResultCarResponse carBeanList);

        // 搜自媒体结果
        void showSelfMediaResult(SearchSelfMediaResultResponse response);

        // 搜内容查询结果
        void showContentResult(AbsResponse<SearchContentListResponse> content);

        // 所有查询结果完成
        void onAllSearchComplete();

        // 所有查询失败
        void onAllSearchFailed();

    }

    /**
     * onAction, inherited from OnActionListener, is how the presenter cancels its pending
     * requests. After that call the presenter delivers nothing more.
     */
    interface Presenter extends OnActionListener {

        // 初始化计数器
        void resetCounters();

        // load热搜
        void loadHotSearch();

        // 搜车综合查询
        void searchGeneral(String token, int authorId, int optType);

        // 检查搜索记录是否存在
        void checkRecordsAndLoad(String keyword);

        // 加载搜索记录
        void loadSearchRecords();

        // 清除搜索记录
        void clearHistory();

        // 联想词查询
        void searchAssociate(String keyword);

        // 搜索车型查询
        void searchCar(String keyword);

        // 搜内容查询
        void searchContent(String keyword, int pageSize, int pageNo);

        // 搜自媒体查询
        void searchSelfMedia(String keyword, String token);

    }
}

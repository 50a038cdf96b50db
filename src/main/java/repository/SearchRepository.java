package repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.misaza.app.data.CarApiService;
import com.misaza.app.data.RetrofitClient;
import com.misaza.app.data.response.CarListResponse;
import com.misaza.app.db.SearchRecord;
import com.misaza.app.db.SearchRecordDbHelper;
import com.misaza.app.search.model.SearchRecordModel;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.HotSearchResponse;
import com.misaza.datalibrary.data.reponse.SearchAssociateListResponse;
import com.misaza.datalibrary.data.reponse.SearchContentListResponse;
import com.misaza.datalibrary.data.reponse.SearchResultCarResponse;
import com.misaza.datalibrary.data.reponse.SearchSelfMediaResultResponse;

import api.AdConfigApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * What the search screen reads and writes: the searches on the server through CarApiService, and
 * the keywords searched before, kept in the search_record table of search_record.db.
 */
public class SearchRepository {
    /** How many past keywords are kept and shown, newest first. */
    private static final int MAX_RECORDS = 10;

    private final CarApiService carApiService;
    private final AdConfigApi adConfigApi;
    private final SearchRecordDbHelper dbHelper;

    public SearchRepository(Context context) {
        carApiService = new CarApiService();
        adConfigApi = RetrofitClient.getInstance().createService(AdConfigApi.class, AdConfigApi.BASE_URL);
        dbHelper = new SearchRecordDbHelper(context.getApplicationContext(), "search_record.db", null, 1);
    }

    /** Follows (optType 1) or unfollows (0) a self-media author. */
    public Observable<AbsResponse<Object>> searchGeneral(String token, int authorId, int optType) {
        return carApiService.followAuthor(token, authorId, optType);
    }

    public Observable<AbsResponse<HotSearchResponse>> loadHotSearch() {
        return carApiService.getHotSearch();
    }

    public Observable<AbsResponse<SearchSelfMediaResultResponse>> searchSelfMedia(String keyword, String token) {
        return carApiService.searchSelfMedia(keyword, token);
    }

    public Observable<AbsResponse<SearchContentListResponse>> searchContent(String keyword, int pageSize, int pageNo) {
        return carApiService.searchContent(keyword, pageSize, pageNo);
    }

    public Observable<AbsResponse<SearchResultCarResponse>> searchCar(String keyword) {
        return carApiService.searchCarResults(keyword);
    }

    public Observable<AbsResponse<SearchAssociateListResponse>> searchAssociate(String keyword) {
        return carApiService.searchAssociate(keyword);
    }

    /** One page of the cars in a price position. */
    public Observable<CarListResponse> loadCarList(int pageNum, String positionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("positionId", positionId);
        return adConfigApi.getCarListByPrice(params);
    }

    /**
     * Records the keyword as the newest search (a keyword searched again moves to the front, the
     * oldest beyond MAX_RECORDS are dropped) and returns how many keywords are kept. Runs on the
     * calling thread.
     */
    public long countRecords(String keyword) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(SearchRecord.TABLE, SearchRecord.KEY_WORD + " = ?", new String[]{keyword});
            ContentValues values = new SearchRecord.Builder().keyWord(keyword).build();
            db.insert(SearchRecord.TABLE, null, values);
            db.delete(SearchRecord.TABLE, SearchRecord.ID + " NOT IN (SELECT " + SearchRecord.ID + " FROM "
                    + SearchRecord.TABLE + " ORDER BY " + SearchRecord.ID + " DESC LIMIT " + MAX_RECORDS + ")", null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return DatabaseUtils.queryNumEntries(db, SearchRecord.TABLE);
    }

    /** The kept keywords, newest first. */
    public Observable<List<SearchRecordModel>> loadSearchRecords() {
        return Observable.fromCallable(new Callable<List<SearchRecordModel>>() {
            @Override
            public List<SearchRecordModel> call() throws Exception {
                List<SearchRecordModel> list = new ArrayList<>();
                Cursor cursor = dbHelper.getReadableDatabase().query(SearchRecord.TABLE, null, null, null,
                        null, null, SearchRecord.ID + " DESC");
                try {
                    while (cursor.moveToNext()) {
                        list.add(new SearchRecordModel(SearchRecord.MAPPER.apply(cursor).keyWord()));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        });
    }

    /** Forgets every kept keyword. Runs on the calling thread. */
    public void clearHistory() {
        dbHelper.getWritableDatabase().delete(SearchRecord.TABLE, null, null);
    }
}

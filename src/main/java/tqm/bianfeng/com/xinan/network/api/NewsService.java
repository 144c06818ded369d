/*
 * Declares the news and message requests, served from the same base URL as UserService.
 */
package tqm.bianfeng.com.xinan.network.api;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import tqm.bianfeng.com.xinan.pojo.Message;
import tqm.bianfeng.com.xinan.pojo.NewsModel.News;
import tqm.bianfeng.com.xinan.pojo.NewsModel.NewsList;

public interface NewsService {

    @GET("news/item/list")
    Observable<List<NewsList>> getNewsList();

    /**
     * Articles for one item; itemId and lastTime go out as query parameters.
     */
    @GET("news/article/list")
    Observable<List<News>> getNews(
            @Query("itemId") int itemId,
            @Query("lastTime") String lastTime);

    /**
     * The pubDate argument is sent under the query name lastTime, alongside size.
     */
    @GET("notes/note")
    Observable<List<Message>> getMessage(
            @Query("lastTime") String pubDate,
            @Query("size") int size
    );

}

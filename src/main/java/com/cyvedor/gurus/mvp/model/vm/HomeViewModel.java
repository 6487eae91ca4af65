/*
 * Loads the home page courses and the banner list and publishes each through its own LiveData.
 * Both loaders use the network under NET_CACHE when connected and only the cache otherwise.
 * packCourse turns the recommended block and every main-course outline into one flat list. It sets
 * an item type and a pos value on each Course to mark its place within its block, changing the
 * response's own Course objects in place.
 */
package com.cyvedor.gurus.mvp.model.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.BannerInfo;
import com.cyvedor.gurus.mvp.model.info.Course;
import com.cyvedor.gurus.mvp.model.info.DatasInfo;
import com.cyvedor.gurus.mvp.model.info.HomePageInfo;
import com.cyvedor.libcommon.utils.NetworkUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.Request;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel {

    /**
     * Holds the flattened course list from packCourse; set to null when the network request fails.
     */
    private MutableLiveData<List<Course>> homeLiveData = new MutableLiveData<>();
    private MutableLiveData<List<BannerInfo>> bannerLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Course>> getCourseData() {
        return homeLiveData;
    }

    public MutableLiveData<List<BannerInfo>> getBannerData() {
        return bannerLiveData;
    }

    public void loadHomeInfo() {
        Request request = ApiService.post("/api/proCourse")
                .responseType(new TypeReference<HomePageInfo>() {
                }.getType());
        if (NetworkUtils.isConnected()) {
            request.cacheStrategy(Request.NET_CACHE)
                    .execute(new JsonCallback<HomePageInfo>() {
                        @Override
                        public void onSuccess(ApiResponse<HomePageInfo> response) {
                            super.onSuccess(response);
                            // packCourse runs on the callback's thread before posting, and
                            // response.body must be non-null for it.
                            homeLiveData.postValue(packCourse(response.body));
                        }

                        @Override
                        public void onError(final ApiResponse<HomePageInfo> response) {
                            super.onError(response);
                            Utils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastProxy.showShort(response.message);
                                    // Errors post null rather than a list.
                                    homeLiveData.postValue(null);
                                }
                            });
                        }
                    });

        } else {
            request.cacheStrategy(Request.CACHE_ONLY).execute(new JsonCallback<HomePageInfo>() {
                @Override
                public void onCacheSuccess(ApiResponse<HomePageInfo> response) {
                    super.onCacheSuccess(response);
                    homeLiveData.postValue(packCourse(response.body));
                }
            });

        }
    }

    public void loadBannerInfo() {
        Request request = ApiService.post("/api/common/banana").addParam("code", "10")
                .responseType(new TypeReference<DatasInfo<BannerInfo>>() {
                }.getType());
        if (NetworkUtils.isConnected()) {
            request.cacheStrategy(Request.NET_CACHE).execute(new JsonCallback<DatasInfo<BannerInfo>>() {
                @Override
                public void onSuccess(ApiResponse<DatasInfo<BannerInfo>> response) {
                    super.onSuccess(response);
                    bannerLiveData.postValue(response.body.data);
                }

                @Override
                public void onError(final ApiResponse<DatasInfo<BannerInfo>> response) {
                    super.onError(response);
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Banner errors only show a toast; bannerLiveData keeps its previous
                            // value.
                            ToastProxy.showShort(response.message);
                        }
                    });
                }
            });
        } else {
            request.cacheStrategy(Request.CACHE_ONLY).execute(new JsonCallback<DatasInfo<BannerInfo>>() {
                @Override
                public void onCacheSuccess(ApiResponse<DatasInfo<BannerInfo>> response) {
                    super.onCacheSuccess(response);
                    bannerLiveData.postValue(response.body.data);
                }
            });
        }
    }

    /**
     * Recommended courses come first, followed by each outline's courses in the order given.
     */
    private ArrayList<Course> packCourse(HomePageInfo info) {
        ArrayList<Course> infos = new ArrayList<>();
        //推荐
        HomePageInfo.RecommendBean recommend = info.recommend;
        // Recommended pos values are 0 for the first item, -1 for middle items and 2 for the last,
        // and 3 when there is only one item. Example: three items get 0, -1, 2.
        for (int i = 0; i < recommend.data.size(); i++) {
            Course course = recommend.data.get(i);
            if (i == recommend.data.size() - 1) {
                if (i == 0) {
                    course.pos = 3;
                } else {
                    course.pos = 2;
                }
            } else if (i == 0) {
                course.pos = 0;
            } else {
                course.pos = -1;
            }
            course.itemType = Course.TYPE_REC;
            infos.add(course);
        }

        // Main courses get pos 0 for the first item of the first outline, 1 for the first item of
        // each later outline and -1 for the rest. Each one takes its outline's key as its subject.
        // Example: two outlines of two items give 0, -1, 1, -1.
        List<HomePageInfo.Outline> main_course = info.main_course;
        for (int i = 0; i < main_course.size(); i++) {
            HomePageInfo.Outline outline = main_course.get(i);
            String key = outline.key;
            for (int j = 0; j < outline.value.size(); j++) {
                // Each entry of outline.value holds its Course in a course field, which is taken
                // out here.
                Course course = outline.value.get(j).course;
                course.itemType = Course.TYPE_PRO;
                course.subject = key;
                if (j == 0) {
                    if (i == 0) {
                        course.pos = 0;
                    } else {
                        course.pos = 1;
                    }
                } else {
                    course.pos = -1;
                }
                infos.add(course);
            }
        }
        return infos;
    }
}

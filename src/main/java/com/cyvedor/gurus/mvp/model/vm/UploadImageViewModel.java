/*
 * Compresses local images when needed, fetches an upload token from /api/qiniu-token-true and
 * uploads through QiniuHelper, publishing the outcome as a string in liveData. uploadAvatar
 * handles one file and publishes its URL. uploadImgs handles a list: it stores the compressed
 * files in imgs for qiniuUploads to read once the token arrives, then publishes the uploaded array
 * as JSON text. The multi-image path also publishes the literal "error" on failure, while avatar
 * failures only toast, so observers must tell a URL, a JSON array and "error" apart.
 */
package com.cyvedor.gurus.mvp.model.vm;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.app.helper.QiniuHelper;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.QiNiuTokenInfo;
import com.cyvedor.gurus.widget.plugin.ZipImgAsyncTask;
import com.cyvedor.gurus.widget.plugin.ZipImgsAsyncTask;
import com.cyvedor.libcommon.utils.FileUtils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class UploadImageViewModel extends ViewModel {
    private MutableLiveData<String> liveData = new MutableLiveData<>();
    /**
     * Written by uploadImgs when compression finishes and read by qiniuUploads after the token
     * arrives; each finish replaces its whole contents.
     */
    private List<File> imgs;

    public MutableLiveData<String> getUploadLiveData() {
        return liveData;
    }

    public void uploadAvatar(Context context, final String imgFile) {
        if (TextUtils.isEmpty(imgFile)) return;
        // The length in bytes is converted to MiB, so 5,242,880 bytes gives 5.0 and takes the
        // compression branch.
        double size = FileUtils.getFileLength(imgFile) / (double) (1024 * 1024);
        // Under 2 MiB the file is uploaded as it is. At 20 MiB or more neither branch matches, so
        // nothing is uploaded and no message appears.
        if (size < 2) {
            getToken(new File(imgFile));
        } else if (size >= 2 && size < 20) {
            new ZipImgAsyncTask(context, 2, 20, imgFile, new ZipImgAsyncTask.OnZipListener() {

                @Override
                public void onFinished(List<File> files) {
                    // Only the first file of the compressed result is uploaded.
                    getToken(files.get(0));
                }

                @Override
                public void largeImgError() {
                    ToastProxy.showShort("图片尺寸过大,不支持上传");
                }

                @Override
                public void noneImgError() {

                }

                @Override
                public void onError(Exception e) {
                    ToastProxy.showShort("图片尺寸过大,不支持上传");
                }
            }).execute();
        }
    }

    public void uploadImgs(Context context, List<String> imgList) {
        if (imgList == null || imgList.size() <= 0) return;
        // Every image in the list goes through compression whatever its size, and the task is
        // started on a newly created cached thread pool.
        new ZipImgsAsyncTask(context, 2, 20, imgList, new ZipImgsAsyncTask.OnZipListener() {

            @Override
            public void onFinished(List<File> files) {
                if (imgs == null) imgs = new ArrayList<>();
                imgs.clear();
                imgs.addAll(files);
                getToken();
            }

            @Override
            public void largeImgError(int index) {
                // The index is shown exactly as the task passes it; unlike onError below, nothing
                // is posted to liveData here.
                ToastProxy.showShort("第" + index + "张图片尺寸过大,不支持上传");
            }

            @Override
            public void noneImgError() {

            }

            @Override
            public void onError(Exception e, int index) {
                ToastProxy.showShort("第" + index + "张图片尺寸过大,不支持上传");
                liveData.postValue("error");
            }
        }).executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Single-file path: the token response goes to qiniuUpload together with the file. A token
     * error only toasts and leaves liveData unchanged.
     */
    private void getToken(File uploadFile) {
        PostRequest request = (PostRequest) ApiService.post("/api/qiniu-token-true")
                .responseType(new TypeReference<QiNiuTokenInfo>() {
                }.getType());
        request.execute(new JsonCallback<QiNiuTokenInfo>() {
            @Override
            public void onSuccess(ApiResponse<QiNiuTokenInfo> response) {
                qiniuUpload(response, uploadFile);

            }

            @Override
            public void onError(ApiResponse<QiNiuTokenInfo> response) {
                ToastProxy.showShort(response.message);
            }
        });
    }

    /**
     * Multi-file path: same endpoint, but on success the files stored in imgs are uploaded, and on
     * error "error" is also posted.
     */
    private void getToken() {
        PostRequest request = (PostRequest) ApiService.post("/api/qiniu-token-true")
                .responseType(new TypeReference<QiNiuTokenInfo>() {
                }.getType());
        request.execute(new JsonCallback<QiNiuTokenInfo>() {
            @Override
            public void onSuccess(ApiResponse<QiNiuTokenInfo> response) {
                qiniuUploads(response);
            }

            @Override
            public void onError(ApiResponse<QiNiuTokenInfo> response) {
                ToastProxy.showShort(response.message);
                liveData.postValue("error");
            }
        });
    }

    private void qiniuUpload(ApiResponse<QiNiuTokenInfo> response
            , File uploadFile) {
        // response.body.data is handed to QiniuHelper with the file. On success only the URL is
        // published, and the JSONArray argument is not used.
        QiniuHelper.uploadImg(uploadFile, response.body.data, new QiniuHelper.UploadImgCallback() {
            @Override
            public void success(String url, JSONArray jsonArray) {
                liveData.postValue(url);
            }

            @Override
            public void progress(double percent) {

            }

            @Override
            public void fail() {
                ToastProxy.showShort("图片上传失败");
            }
        });
    }

    private void qiniuUploads(ApiResponse<QiNiuTokenInfo> response) {
        // Starts with an empty array; the array passed to success is posted as its JSON text, a
        // string beginning with "[".
        JSONArray jsonArray = new JSONArray();
        QiniuHelper.uploadImgs(imgs, response.body.data, jsonArray, new QiniuHelper.UploadImgsCallback() {
            @Override
            public void success(JSONArray jsonArray) {
                liveData.postValue(jsonArray.toString());
            }

            @Override
            public void progress(double percent) {

            }

            @Override
            public void fail() {
                ToastProxy.showShort("图片上传失败");
                liveData.postValue("error");
            }
        }, 0);
    }
}

/*
 * Background task that checks the size of one image file and either keeps it, compresses it
 * through CompressImageUtils, or rejects it. doInBackground reads the file length in megabytes and
 * picks a branch against normalSize and maxSize, and the compression callback appends its output
 * to the shared files list. Errors are posted to the listener on the UI thread and cancel the
 * task, which keeps onPostExecute from running. Otherwise onPostExecute hands the listener a copy
 * of the list and then clears it.
 */
package com.cyvedor.gurus.widget.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cyvedor.libcommon.utils.CompressImageUtils;
import com.cyvedor.libcommon.utils.FileUtils;
import com.cyvedor.libcommon.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** 压缩图片异步  <p/>
 * 1.文件 判空 <p/>
 * 2.文件大小 判空 <p/>
 */
public class ZipImgAsyncTask extends AsyncTask<Void,Integer,List<File>>{

    private Context mContext;

    /**
     * Result list, created in the constructor and filled either with the original file or with
     * files from onNext; set to null after onPostExecute.
     */
    private List<File> files;

    private String path;
    /**
     * 默认压缩值
     * */
    int normalSize = 2;
    /**
     * 图片最大值
     * */
    int maxSize = 20;

    private OnZipListener listener;

    /**
     * Refers to this same task; it is used to cancel the task from inside the compression
     * callback.
     */
    private ZipImgAsyncTask mZipImgAsyncTask;

    /***
     *
     * @param mContext 上下文
     * @param normalSize 正常控制大小  可以为0 0的时候 默认值
     * @param maxSize 最大 单位M
     * @param path 目标地址
     * @param listener 监听
     */
    public ZipImgAsyncTask(Context mContext, int normalSize, int maxSize, String path, OnZipListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        // A zero argument keeps the default, so normalSize 0 and maxSize 0 give thresholds of 2
        // and 20 megabytes.
        if (normalSize != 0) {
            this.normalSize = normalSize;
        }
        if (maxSize != 0) {
            this.maxSize = maxSize;
        }
        if (files == null) {
            files = new ArrayList<>();
        }
        this.path = path;
        mZipImgAsyncTask = this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<File> doInBackground(Void... params) {

        if (!TextUtils.isEmpty(path)){
            // Bytes divided by 1048576 give megabytes: 3145728 bytes is 3.0, which with the
            // defaults falls into the compression branch because 2 <= 3.0 < 20.
            double size  = FileUtils.getFileLength(path)/(1024 * 1024 * 1.0);
            if (size < normalSize){
                files.add(new File(path));
            }else if (size < maxSize){
                zipTo2M();
            }else {
                if (listener != null) {
                    // The listener is called on the UI thread.
                    Utils.runOnUiThread(listener::largeImgError);
                }
                // Cancelling from inside doInBackground makes AsyncTask call onCancelled instead
                // of onPostExecute, so onFinished is not called for a rejected image.
                mZipImgAsyncTask.cancel(true);
                return null;
            }

        }else {
            // A null or empty path is reported as no image, and the task is cancelled the same
            // way.
            if (listener != null) {
                Utils.runOnUiThread(listener::noneImgError);
            }
            mZipImgAsyncTask.cancel(true);
            return null;
        }


        return files ;
    }

    private void zipTo2M(){

        CompressImageUtils.compressPhoto2M(path, mContext,
                new File(path).getName(),
                new CompressImageUtils.OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(File file) {
                        files.add(file);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Exception e) {
                        if (listener != null) {
                            Utils.runOnUiThread(() -> listener.onError(e));
                        }
                        Timber.tag("tag").e(e.getMessage());
                        // Cancelling here means onPostExecute, and with it onFinished, is not
                        // delivered after a compression error.
                        mZipImgAsyncTask.cancel(true);
                    }
                });

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(List<File> files) {
        super.onPostExecute(files);
        // The listener gets its own copy, since the task's list is cleared and dropped below.
        if (listener != null  && files != null) {
            listener.onFinished(new ArrayList<>(files));
            mZipImgAsyncTask.cancel(false);
        }
        if (this.files != null){
            this.files.clear();
            this.files = null;
        }
    }

    @Override
    protected void onCancelled(List<File> files) {
        super.onCancelled(files);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * The three error methods are posted through Utils.runOnUiThread, and onFinished runs from
     * onPostExecute on the main thread.
     */
    public interface OnZipListener{
        void largeImgError();
        void noneImgError();
        void onError(Exception e);
        void onFinished(List<File> files);
    }
}

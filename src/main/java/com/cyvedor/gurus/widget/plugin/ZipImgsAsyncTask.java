/*
 * Background task that walks a list of image paths one at a time, keeping files below normalSize
 * megabytes, compressing those below maxSize, and reporting missing or oversized ones by index.
 * zipTo2M handles the file at currIndex, then advances currIndex and calls itself for the next
 * one; for compressed files that step happens inside the compression callback's onNext. Kept and
 * compressed files collect in the shared files list, which onPostExecute copies to the listener
 * and then clears. When a listener is set, each reported error also cancels the task, after which
 * AsyncTask skips onPostExecute and onFinished is not delivered.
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

/**压缩多个图片
 *
 */
public class ZipImgsAsyncTask extends AsyncTask<Void,Integer,List<File>> {

    private Context mContext;

    private List<File> files;

    /**
     * Private copy of the caller's path list, filled in the constructor, so later changes to the
     * caller's list do not change which files are processed; a null list makes addAll throw.
     */
    private List<String> medias;
    /**
     * 默认压缩值
     * */
    int normalSize = 2;
    /**
     * 图片最大值
     * */
    int maxSize = 20;

    private OnZipListener listener;

    private ZipImgsAsyncTask mZipImgsAsyncTask;

    /** 当前处理到的文件在数组中的索引
     * */
    private int currIndex;

    /***
     *
     * @param mContext 上下文
     * @param normalSize 正常控制大小  可以为0 时候 默认值
     * @param maxSize 最大 单位M
     * @param medias 目标地址
     * @param listener 监听
     *
     */
    public ZipImgsAsyncTask(Context mContext, int normalSize, int maxSize, List<String> medias, OnZipListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        // A zero argument keeps the default, giving thresholds of 2 and 20 megabytes.
        if (normalSize != 0) {
            this.normalSize = normalSize;
        }
        if (maxSize != 0) {
            this.maxSize = maxSize;
        }
        if (files == null) {
            files = new ArrayList<>();
        }
        if (this.medias == null) {
            this.medias = new ArrayList<>();
        }
        this.medias.clear();
        this.medias.addAll(medias);

        mZipImgsAsyncTask = this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<File> doInBackground(Void... params) {
        // Processing always starts at the first path; with an empty list zipTo2M returns at once
        // and onFinished receives an empty list.
        currIndex = 0;
        zipTo2M(currIndex);
        return files ;
    }

    /** 压缩文件到2M，传入下标标记要处理的文件地址，处理完后递归处理下一个;
     *1.文件 判空  <p/>
     *2.文件大小 判空 <p/>
     *3.压缩 <p/>
     *4.返回 <p/>
     * */
    private boolean zipTo2M(int index){
        // Recursion ends once the index reaches the list size; every handled path adds one level,
        // so three paths go 0, 1, 2 and stop at 3.
        if (index < medias.size()){
            String path = medias.get(index);
            if (!TextUtils.isEmpty(path)){
                // Same megabyte conversion as the single-image task: 1048576 bytes gives 1.0,
                // which is below the default normalSize of 2, so that file is kept unchanged.
                double size  = FileUtils.getFileLength(path)/(1024 * 1024 * 1.0);
                if (size < normalSize){
                    files.add(new File(medias.get(index)));
                    // This is called directly rather than through publishProgress, so the log runs
                    // on this background thread, with the total count first and the current index
                    // second.
                    onProgressUpdate(medias.size(),currIndex);
                    currIndex ++;
                    zipTo2M(currIndex);
                }else if (size < maxSize){
                    // Here the next file is reached only from onNext; if onError fires instead,
                    // recursion stops and the remaining paths are not processed.
                    CompressImageUtils.compressPhoto2M(medias.get(index), mContext,
                            new File(medias.get(index)).getName(),
                            new CompressImageUtils.OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onNext(File file) {
                                    files.add(file);
                                    onProgressUpdate(medias.size(),currIndex);
                                    currIndex ++;
                                    zipTo2M(currIndex);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    if (listener != null) {
                                        // Copies currIndex into an effectively final local so the
                                        // lambda reports the index of the file that failed.
                                        int errorIndex = currIndex;
                                        Utils.runOnUiThread(() -> listener.onError(e, errorIndex));
                                        mZipImgsAsyncTask.cancel(true);
                                    }
                                    Timber.tag("tag").e(e.getMessage());
                                }
                            });
                }else {
                    // A file of maxSize megabytes or more is reported to the listener, if any,
                    // with its index and then skipped, and recursion still continues to the next
                    // path.
                    if (listener != null) {
                        // The listener is called on the UI thread.
                        int largeIndex = currIndex;
                        Utils.runOnUiThread(() -> listener.largeImgError(largeIndex));
                        mZipImgsAsyncTask.cancel(true);
                    }
                    onProgressUpdate(medias.size(),currIndex);
                    currIndex ++;
                    zipTo2M(currIndex);
                    return true;
                }

            }else {
                // Null or empty paths are reported without an index and then skipped the same way.
                if (listener != null) {
                    Utils.runOnUiThread(listener::noneImgError);
                    mZipImgsAsyncTask.cancel(true);
                }
                onProgressUpdate(medias.size(),currIndex);
                currIndex ++;
                zipTo2M(currIndex);
                return true;
            }

        }else {
            return true;
        }
        return false;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // values[0] is the list size and values[1] is the index just handled.
        Timber.tag("tag").e(" total : "+values[0] + " curr : "+ values[1]);

    }

    @Override
    protected void onPostExecute(List<File> files) {
        super.onPostExecute(files);
        if (listener != null && files != null) {
            // Passes a copy of this.files, which is cleared right below.
            listener.onFinished(new ArrayList<>(this.files));
            mZipImgsAsyncTask.cancel(false);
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
     * Index arguments are zero-based positions in the path list passed to the constructor.
     */
    public interface OnZipListener{
        /** 图片过大
         *
         * */
        void largeImgError(int index);
        /** 没有图片
         *
         * */
        void noneImgError();
        /** 出现 错误
         *
         * */
        void onError(Exception e,int index);
        /**  返回
         * */
        void onFinished(List<File> files);

    }
}

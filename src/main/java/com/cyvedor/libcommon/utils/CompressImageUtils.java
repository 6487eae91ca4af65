package com.cyvedor.libcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CompressImageUtils {

	public interface OnCompressListener {

		/**
		 * 第一步：
		 */
		void onStart();

		/**
		 * 第三步：压缩最后生成的文件
		 */
		void onNext(File file);

		/**
		 * 第二步 压缩完成
		 */
		void onComplete();

		void onError(Exception e);
	}

	/**
	 * Listener order on the compress path is onStart, onComplete and then onNext. onComplete runs
	 * even after a failed write, and onNext still gets the file then; an image that cannot be
	 * decoded gets onError only, and null is returned.
	 */
	public static File compressPhoto2M(String imgPath, Context context, String cacheImgName, OnCompressListener onCompressListener) {
		Bitmap.CompressFormat format = null;
		String lowName = cacheImgName.toLowerCase();
		// The format comes from the extension text appearing anywhere in cacheImgName, not from
		// the image content.
		if (lowName.indexOf(".jpg") != -1 || lowName.indexOf(".jpeg") != -1) {
			format = Bitmap.CompressFormat.JPEG;
		} else if (lowName.indexOf(".png") != -1) {
			format = Bitmap.CompressFormat.PNG;
		} else if (lowName.indexOf(".webp") != -1) {
			format = Bitmap.CompressFormat.WEBP;
		} else {
			// Other names skip compression: only onNext is called, with the original file.
			File file = new File(imgPath);
			onCompressListener.onNext(file);
			return file;
		}
		onCompressListener.onStart();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass reads only outWidth and outHeight, without decoding pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, options);
		options.inSampleSize = calculateInSampleSize(options, 800, 480);// 调用上面定义的方法计算inSampleSize值
		// Uses 2 bytes per pixel and keeps no alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;// 使用16bit模式
		options.inJustDecodeBounds = false;
		// 使用获取到的inSampleSize值再次解析图片
		Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
		if (bitmap == null) {
			// A missing, unreadable or undecodable image ends here with onError only.
			onCompressListener.onError(new IOException("cannot decode " + imgPath));
			return null;
		}
		File file = createTempFile(context, cacheImgName);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(format, quality, outputStream);
		while (true) {
			// Integer division: 2.9 MiB gives 2, so only output of 3 MiB or more is shrunk again.
			int fileSize = outputStream.toByteArray().length / (1024 * 1024);
			if (fileSize > 2) {
				outputStream.reset();// 重置outputStream即清空outputStream
				// Quality steps 100, 90 … 10, then 5, 4, 3, 2, 1, and the loop stops at 1 whatever
				// the size.
				if (quality > 10) {
					quality = quality - 10;
				} else if (quality > 5) {
					quality = quality - 5;
				} else if (quality > 1) {
					quality = quality - 1;
				} else {
					quality = 1;
				}
				bitmap.compress(format, quality, outputStream);
				if (quality == 1) {
					break;
				}
			} else {
				break;
			}
		}
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(outputStream.toByteArray());
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			onCompressListener.onError(e);
		} finally {
			onCompressListener.onComplete();
		}
		onCompressListener.onNext(file);
		return file;
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// Example: 3000 wide by 2000 high gives round(2000/480)=4 and round(3000/800)=4, so 4. The
		// smaller ratio wins.
		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高一定都会大于等于目标的宽和高。
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * 建立一个临时文件
	 */
	public static File createTempFile(Context context, String fileName) {
		File cacheDir = context.getCacheDir();
		Date date = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
		String timestr = formatter.format(date);
		String prefix = "painter";
		String suffix = timestr + fileName;
		// Only a path under the cache directory is returned. The same name within one second gives
		// the same file.
		return new File(cacheDir, prefix + suffix);

	}
}

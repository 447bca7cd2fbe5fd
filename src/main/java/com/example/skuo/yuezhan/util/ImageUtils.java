/*
 * Re-encodes a bitmap as JPEG, lowering quality until the encoded size drops below 501 KB or the
 * quality steps run out, then decodes those bytes back at half the width and height.
 */
package com.example.skuo.yuezhan.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageUtils {
    /**
     * 质量压缩方法
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 20;
        Log.i("COMPRESS", "length=" + baos.toByteArray().length / 1024);
        // The first pass at quality 100 is only measured; after that quality goes 20, 15, 10, 5,
        // 0, so there are at most five re-encodes. Then options is -5 and the loop ends even if
        // the image is still large.
        while (baos.toByteArray().length / 1024 > 500 && options >= 0) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            Log.i("COMPRESS", "compressImage: " + options + "   length=" + baos.toByteArray().length / 1024);
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options = options - 5;//每次都减少5
        }
        Log.i("COMPRESS", "baos.length=" + baos.toByteArray().length);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Sampling by 2 halves each side, so a 4000x3000 image decodes to 2000x1500, a quarter of
        // the pixels.
        opts.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, opts);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

}

package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

/**
 * 用于创建 Drawable
 */

public class BackgroundDrawables {


    /**
     * 设置四个角的圆角弧度
     * @param v View
     * @param leftTop 左上角圆角 (dp)
     * @param rightTop 右上角圆角 (dp)
     * @param rightBottom 右下角圆角 (dp)
     * @param leftBottom 左下角圆角 (dp)
     * @param backgroundColor 背景色, 为 0 时不设置
     */
    public static void setCornerBackground(View v, int leftTop, int rightTop, int rightBottom, int leftBottom, int backgroundColor){
        // The radii go in x,y pairs per corner, clockwise from the top-left. The sizes are in dp
        // and converted to px here.
        float[] outerR = new float[8];
        outerR[0] = DensityUtils.dp2px(leftTop);
        outerR[1] = DensityUtils.dp2px(leftTop);
        outerR[2] = DensityUtils.dp2px(rightTop);
        outerR[3] = DensityUtils.dp2px(rightTop);
        outerR[4] = DensityUtils.dp2px(rightBottom);
        outerR[5] = DensityUtils.dp2px(rightBottom);
        outerR[6] = DensityUtils.dp2px(leftBottom);
        outerR[7] = DensityUtils.dp2px(leftBottom);

        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // A color of 0 sets no fill: the paint (black by default) is made transparent.
        if(backgroundColor != Color.TRANSPARENT){
            shapeDrawable.getPaint().setColor(backgroundColor);
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        }else {
            shapeDrawable.getPaint().setColor(Color.TRANSPARENT);
        }
        v.setBackground(shapeDrawable);
    }

    /**
     * Only the corner radii are converted from dp. The stroke width is passed through as pixels.
     */
    public static void setStrokeBackground(View v, int strokeWidth, int strokeColor, int leftTop, int rightTop, int rightBottom, int leftBottom, int backgroundColor){
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setStroke(strokeWidth,strokeColor);
        float[] outerR = new float[8];
        outerR[0] = DensityUtils.dp2px(leftTop);
        outerR[1] = DensityUtils.dp2px(leftTop);
        outerR[2] = DensityUtils.dp2px(rightTop);
        outerR[3] = DensityUtils.dp2px(rightTop);
        outerR[4] = DensityUtils.dp2px(rightBottom);
        outerR[5] = DensityUtils.dp2px(rightBottom);
        outerR[6] = DensityUtils.dp2px(leftBottom);
        outerR[7] = DensityUtils.dp2px(leftBottom);
        gd.setCornerRadii(outerR);
        // A background color of 0 here gives a transparent fill.
        gd.setColor(backgroundColor);
        v.setBackground(gd);
    }

}

/*
 * Draws a string into a 100×40 white bitmap, each character in a random color, boldness and skew
 * at a jittered position, then draws random colored lines over it. createCaptchaBitmap calls
 * randomizeTextStyle and advanceCursor once per character and drawNoiseLine once per line, and all
 * of them share the instance's Random, its cursor fields and one Paint.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class CaptchaGenerator {
    public static CaptchaGenerator instance;
    public Random random;
    public int width;
    public int height;
    public int lineCount;
    public int cursorY;
    public int cursorX;
    public int baseY;    // 基准Y轴坐标
    public int jitterY;  // Y轴随机数范围
    public int charSpacing;
    public int charJitterX; // Width of the jitter range for character positioning on the x-axis
    public int fontSize;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares its cursor fields and settings.
     */
    public static CaptchaGenerator getInstance() {
        if (null == instance) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    public CaptchaGenerator() {
        this.width = 100;         // 设置宽度
        this.height = 40;        // 设置高度
        this.charSpacing = 10;  // 设置字符间距
        this.charJitterX = 15;  // 设置字符X轴抖动范围
        this.baseY = 15;         // 基准Y轴坐标
        this.jitterY = 20;       // Y轴抖动范围
        this.lineCount = 5;     // 设置噪点数量
        this.fontSize = 25;      // 设置字体大小
        this.random = new Random();
    }

    // 生成验证码图片
    public Bitmap createCaptchaBitmap(String captchaText) {
        // Without this reset, a second call would continue from where the previous text ended.
        this.cursorX = 0;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 绘制白色背景
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(fontSize); // 设置初始文本大小

        for (int i = 0; i < captchaText.length(); i++) {
            char ch = captchaText.charAt(i);
            randomizeTextStyle(paint);
            advanceCursor();
            canvas.drawText("" + ch, cursorX, cursorY, paint);
        }

        // 绘制噪点 (线条)
        for (int i = 0; i < lineCount; i++) {
            // The lines are drawn after the text, so they cross over the characters.
            drawNoiseLine(canvas, paint);
        }

        canvas.save();
        canvas.restore();

        return bitmap;
    }

    public final void randomizeTextStyle(Paint paint) {
        //  增加更多样式随机性，如加粗、斜体、颜色
        paint.setColor(randomColor());
        paint.setFakeBoldText(random.nextBoolean()); // 有概率加粗

        // 合法的倾斜参数范围 [-1.0, 1.0]
        float skewX = random.nextInt(11) / 10f;
        // skewX from nextInt(11) runs from 0.0 to 1.0 in steps of 0.1, and this coin flip negates
        // it half the time.
        if (!random.nextBoolean()) {
            skewX = -skewX;
        }

        paint.setTextSkewX(skewX);
    }

    public final void drawNoiseLine(Canvas canvas, Paint paint) {
        int color = randomColor();
        int startX = random.nextInt(width);
        int startY = random.nextInt(height);
        int stopX = random.nextInt(width);
        int stopY = random.nextInt(height);

        paint.setStrokeWidth(1f);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    // 随机颜色生成器
    public final int randomColor() {
        return randomColorScaled(1);
    }

    public final int randomColorScaled(int scale) {
        // A scale of 1 keeps each channel in 0..255 and 2 limits it to 0..127, while 0 throws
        // ArithmeticException.
        int red = random.nextInt(256) / scale;
        int green = random.nextInt(256) / scale;
        int blue = random.nextInt(256) / scale;
        return Color.rgb(red, green, blue);
    }

    /**
     * With the defaults each X step is 10..24 pixels, so the fourth character lands between x=40
     * and x=96. Y is picked afresh in 15..34 rather than accumulated like X. Both jitter fields
     * must stay positive for nextInt.
     */
    public final void advanceCursor() {
        //增加x轴随机位移
        cursorX += charSpacing + random.nextInt(charJitterX);

        //增加y轴随机位移，避免所有字符的Y轴坐标都相同
        cursorY = baseY + random.nextInt(jitterY);
    }
}

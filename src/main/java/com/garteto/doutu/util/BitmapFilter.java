/*
 * Pixel filters for bitmaps. Each public Bitmap method copies the image's ARGB pixels into an int
 * array and passes it to the matching array method. It then wraps the result in a new ARGB_8888
 * bitmap and writes nothing back to the input. The array methods walk pixels row-major at index
 * y*width+x, keep each pixel's alpha and return a fresh array.
 */
package com.garteto.doutu.util;

import android.graphics.Bitmap;

public class BitmapFilter {
	
	    /**
	     * Limits a channel value to 0..255; for example, 300 becomes 255 and -20 becomes 0.
	     */
	    private static int clampColor(int color){
	         return (color > 255) ? 255 : (color < 0) ? 0 : color;
	    }

    public static Bitmap toGrayscale(Bitmap bmp){
        int width, height;
        height = bmp.getHeight();
        width = bmp.getWidth();

        // getPixels fills the array row by row with stride width, one ARGB int per pixel.
        int [] pix = new int[width * height];
        bmp.getPixels(pix, 0, width, 0, 0, width, height);

        pix = grayscalePixels(pix, width, height);

        bmp = Bitmap.createBitmap(pix, width, height, Bitmap.Config.ARGB_8888);
             
        return bmp;
    }
    
    public static Bitmap adjustContrast(Bitmap bmp,float brightness,float contrast){
        int width, height;
        height = bmp.getHeight();
        width = bmp.getWidth();

        int [] pix = new int[width * height];
        bmp.getPixels(pix, 0, width, 0, 0, width, height);

        pix = adjustPixelsContrast(pix, width, height, brightness,contrast);

        bmp = Bitmap.createBitmap(pix, width, height, Bitmap.Config.ARGB_8888);
                      
        return bmp;
    }
    
    /**
     * Weights green .59, red .3 and blue .11, and writes the truncated sum to all three channels.
     * For opaque pure red 0xFFFF0000, 0.3*255 is about 76.5, which truncates to 76, giving
     * 0xFF4C4C4C.
     */
    public static int[] grayscalePixels(int []pix, int width, int height){
        
        int pixR, pixG, pixB, pixA, pixel;
        int newR, newG, newB;
        
        int[] pixels = new int[width * height];

        for(int y= 0;y<height;y++){
            for(int x= 0;x<width;x++){
                pixel = y*width + x;
                pixG = (pix[pixel] & 0x00ff00) >> 8;
                pixR = (pix[pixel] & 0xff0000) >> 16;
                pixB = pix[pixel] & 0x0000ff;

                int newPixel = (int)(.59*pixG + 0.3*pixR + .11*pixB);

                // arithmetic shift keeps the alpha bits once shifted back by 24
                pixA = (pix[pixel] & 0xff000000)>>24;
                newR = newPixel;
                newG = newPixel;
                newB = newPixel;
                
                pixels[pixel] = pixA<<24 | newR<<16 | newG<<8 | newB;
            }
        }
        return pixels;
    }
    
    /**
     * Works in two passes. The first averages each colour channel over the whole image. The second
     * moves every channel value away from or toward its mean by contrast, and scales the mean by
     * brightness.
     */
    public static int[] adjustPixelsContrast(int []pix, int width, int height,
            float brightness, float contrast){

        int pixR, pixG, pixB, pixA, pixel;
        
        int[] pixels = new int[width * height];
        
        int[] RGB_means = new int[3];
        
        double total_red = 0;
        double total_blue = 0;
        double total_green = 0;
        
        // For a zero-sized image both loops are skipped and the returned array is empty.
        int total_pixels = height * width;
        
        int newR, newG, newB;
                
        for(int y = 0; y<height; y++){
            for(int x = 0; x < width; x++){
                pixel = y*width + x;
                pixR = (int)((pix[pixel] >> 16) & 0xFF);
                pixG = (int)((pix[pixel] >> 8) & 0xFF);
                pixB = (int)(pix[pixel] & 0xFF);

                total_red+=pixR;
                total_green+=pixG;
                total_blue+=pixB;
           
            }
        }
        
        RGB_means[0] = (int)(total_red/total_pixels);
        RGB_means[1] = (int)(total_green/total_pixels);
        RGB_means[2] = (int)(total_blue/total_pixels);
        
        for(int y = 0; y<height; y++){
            for(int x = 0; x < width; x++){
                pixel = y*width + x;
                pixA = (pix[pixel] >> 24) & 0xFF;
                pixR = (pix[pixel] >> 16) & 0xFF;
                pixG = (pix[pixel] >> 8) & 0xFF;
                pixB = pix[pixel] & 0xFF;

                
                int delta_r = pixR - RGB_means[0];
                int delta_g = pixG - RGB_means[1];
                int delta_b = pixB - RGB_means[2];
                
                // new = (c - mean) * contrast + mean * brightness, with each term truncated. With
                // mean 100, contrast 2 and brightness 1, a value of 150 becomes 200, and 200
                // becomes 300, which clampColor cuts to 255. Contrast 1 with brightness 1 leaves a
                // pixel unchanged.
                newR = (int)(delta_r * contrast) + (int)(RGB_means[0]*brightness);
                newG = (int)(delta_g * contrast) + (int)(RGB_means[1]*brightness);
                newB = (int)(delta_b * contrast) + (int)(RGB_means[2]*brightness);
              
                newR = clampColor(newR);
                newG = clampColor(newG);
                newB = clampColor(newB);
                
                // Alpha was masked to 0..255, so shifting it by 24 restores the original top byte.
                pixels[pixel] = pixA << 24 | newR << 16 | newG << 8 | newB;
            }
        }
        return pixels;
    }
    
  }

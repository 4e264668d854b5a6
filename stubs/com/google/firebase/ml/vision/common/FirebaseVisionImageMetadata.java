// Stand-in for Firebase ML Vision's image metadata (no registry serves it): the size, rotation
// (a quarter-turn index, 0 to 3) and format (17 is NV21) of an image buffer.
package com.google.firebase.ml.vision.common;

/**
 * Validates and holds an image buffer's width, height and format; rotation is only range-checked
 * in build() and then dropped, unlike Firebase ML Vision, whose metadata keeps it for
 * getRotation().
 */
public class FirebaseVisionImageMetadata {
    public static final int IMAGE_FORMAT_NV21 = 17;

    private final int width;
    private final int height;
    private final int format;

    private FirebaseVisionImageMetadata(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFormat() {
        return format;
    }

    public static class Builder {
        private int width;
        private int height;
        private int rotation;
        private int format = IMAGE_FORMAT_NV21;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public FirebaseVisionImageMetadata build() {
            if (width <= 0) {
                throw new IllegalArgumentException("Image buffer width should be positive.");
            }
            if (height <= 0) {
                throw new IllegalArgumentException("Image buffer height should be positive.");
            }
            if (rotation < 0 || rotation > 3) {
                throw new IllegalArgumentException("Invalid rotation: " + rotation);
            }
            return new FirebaseVisionImageMetadata(width, height, format);
        }
    }
}

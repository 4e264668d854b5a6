// Stand-in for Matisse's capture settings (com.zhihu.matisse, no registry serves it): where a photo
// taken in the picker would be stored. The stand-in picker takes no photos.
package com.zhihu.matisse.internal.entity;

public final class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}

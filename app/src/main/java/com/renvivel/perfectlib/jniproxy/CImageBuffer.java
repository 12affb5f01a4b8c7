/*
 * Java handle around a native image buffer reached through CommonJNI, holding the raw pointer and
 * whether Java owns that memory. Public constructors allocate a buffer Java owns; delete frees it
 * at most once and then zeroes the pointer, and finalize calls delete as a fallback. The other
 * methods pass the pointer and this object on to CommonJNI.
 */
package com.renvivel.perfectlib.jniproxy;

@SuppressWarnings("ALL")
public class CImageBuffer {
  protected transient boolean owned;
  private transient long cPtr;

  protected CImageBuffer(final long cPtr, final boolean owned) {
    this.owned = owned;
    this.cPtr = cPtr;
  }

  public static boolean swapColorChannel(final CImageBuffer img) {
    return CommonJNI.CImageBuffer_SwapColorChannel__SWIG_0(CImageBuffer.getCPtr(img), img);
  }

  protected static long getCPtr(final CImageBuffer obj) {
    // A null buffer maps to pointer 0, so static helpers hand 0 to native code instead of failing
    // here.
    return obj == null ? 0 : obj.cPtr;
  }

  public boolean attachAndroidBitmap(final Object bitmap) {
    return CommonJNI.CImageBuffer_AttachAndroidBitmap(cPtr, this, bitmap);
  }

  public boolean detachAndroidBitmap() {
    return CommonJNI.CImageBuffer_DetachAndroidBitmap(cPtr, this);
  }

  public long getBytesPerPixel() {
    return CommonJNI.CImageBuffer_GetBytesPerPixel(cPtr, this);
  }

  public long getHeight() {
    return CommonJNI.CImageBuffer_GetHeight(cPtr, this);
  }

  public long getLength() {
    return CommonJNI.CImageBuffer_GetLength(cPtr, this);
  }

  public long getWidth() {
    return CommonJNI.CImageBuffer_GetWidth(cPtr, this);
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      // Non-owned pointers are only cleared, never freed, since this object does not own that
      // memory.
      if (owned) {
        owned = false;
        CommonJNI.delete_CImageBuffer(cPtr);
      }
      cPtr = 0;
    }
  }

  public CImageBuffer(final PixelFormat format) {
    this(CommonJNI.new_CImageBuffer__SWIG_0(format.getValue()), true);
  }

  public CImageBuffer() {
    this(CommonJNI.new_CImageBuffer__SWIG_1(), true);
  }

}

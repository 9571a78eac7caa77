package com.bumptech.glide.load;

import java.io.IOException;

import decoding.DecodedResource;
import options.DecodeOptions;

/**
 * 解码接口：b 判断能否解码，a 执行解码并输出 Z。
 */
public interface f_2<T, Z> {
  /**
   * Returns whether this decoder accepts the source under the given options.
   */
  boolean b(T source, DecodeOptions options) throws IOException;

  DecodedResource<Z> a(T source, int width, int height, DecodeOptions options) throws IOException;
}

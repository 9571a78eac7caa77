/*
 * Decoder contract: callers first ask b whether a source can be decoded with the given options,
 * then call a to decode it at the requested width and height.
 */
package com.bumptech.glide.load;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * 解码接口：b 判断能否解码，a 执行解码并输出 Z。
 */
public interface f_2<T, Z> {
  boolean b(T source, Options options) throws IOException;

  Resource<Z> a(T source, int width, int height, Options options) throws IOException;
}

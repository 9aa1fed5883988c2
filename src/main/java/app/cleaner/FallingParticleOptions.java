package app.cleaner;

/** 构造器区分参数，不含任何数据 */
public class FallingParticleOptions {
}

// Stand-in for Luban (top.zibin.luban): CompressionPredicate, which decides per path whether an
// image is compressed (true) or handed back as it is (false).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}

// Stand-in for the ezy update library (ezy.boost.update, JitPack only, not served): turns the body of
// the check URL into an UpdateInfo.
package ezy.boost.update;

public interface IUpdateParser {
    UpdateInfo parse(String source) throws Exception;
}

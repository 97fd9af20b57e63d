// Stand-in for the ezy update library (ezy.boost.update, JitPack only, not served): what the parser
// found at the check URL.
package ezy.boost.update;

public class UpdateInfo {
    public boolean hasUpdate;
    public int versionCode;
    public String versionName;
    public String updateContent;
    public String url;
    public String md5;
    public long size;
    /** When false the dialog can only be closed by its buttons. */
    public boolean isIgnorable;
}

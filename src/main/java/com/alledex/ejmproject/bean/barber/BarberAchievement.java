/*
 * Holds one achievement of a barber as a picture path and a name, both plain strings with no
 * checks on their values.
 */
package com.alledex.ejmproject.bean.barber;

public class BarberAchievement {
  /**图片路径*/
  private String cAchievementPath;
  /**名称*/
  private String cAchievementName;

  public String getcAchievementPath() {
    return cAchievementPath;
  }

  public void setcAchievementPath(String cAchievementPath) {
    this.cAchievementPath = cAchievementPath;
  }

  public String getcAchievementName() {
    return cAchievementName;
  }

  public void setcAchievementName(String cAchievementName) {
    this.cAchievementName = cAchievementName;
  }
}

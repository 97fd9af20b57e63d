/*
 * Wraps one OrderEvaluationInfo, which in turn holds a list of EvaluationImage entries, giving a
 * three-level nesting of order, evaluation and images. Both nested types are non-static inner
 * classes, so building an OrderEvaluationInfo needs an Order3 instance, as in order3.new
 * OrderEvaluationInfo(), and an EvaluationImage needs an OrderEvaluationInfo instance. Scores are
 * Double and the show flag an Integer, where Order1 keeps them as strings.
 */
package com.alledex.ejmproject.bean.order;

import java.util.List;

public class Order3 {
    /**
     * Null until set; the getter returns the same instance, so edits to it change this order's
     * evaluation.
     */
    private OrderEvaluationInfo orderEvaluationInfo;

    public OrderEvaluationInfo getOrderEvaluationInfo() {
        return orderEvaluationInfo;
    }

    public void setOrderEvaluationInfo(OrderEvaluationInfo orderEvaluationInfo) {
        this.orderEvaluationInfo = orderEvaluationInfo;
    }

    /**
     * Inner rather than static: each instance keeps a hidden reference to the Order3 it was
     * created from.
     */
    public class OrderEvaluationInfo {
        /**
         * Null when unset; the setter stores the caller's list reference.
         */
        private List<EvaluationImage> orderEvaluationImage;
        private String cAppraiseInfo;
        /**
         * Boxed Double scores read as null until set, and unboxing an unset one throws
         * NullPointerException.
         */
        private Double cAttitudeScore;
        private Double cSkillScore;
        private String cCommentName;

        /**
         * cToaId and cAppraiseTime are plain strings, matching Order1's fields of the same names.
         */
        private String cToaId;
        private String cAppraiseTime;

        /**
         * Integer here, while Order1 holds cShowFlag as a String.
         */
        private Integer cShowFlag;
        private Double cEnvironmentScore;

        private String cReply;
        private String cPhotoPath;//评论人头像

        public List<EvaluationImage> getOrderEvaluationImage() {
            return orderEvaluationImage;
        }

        public void setOrderEvaluationImage(List<EvaluationImage> orderEvaluationImage) {
            this.orderEvaluationImage = orderEvaluationImage;
        }

        public String getcAppraiseInfo() {
            return cAppraiseInfo;
        }

        public void setcAppraiseInfo(String cAppraiseInfo) {
            this.cAppraiseInfo = cAppraiseInfo;
        }

        public Integer getcShowFlag() {
            return cShowFlag;
        }

        public void setcShowFlag(Integer cShowFlag) {
            this.cShowFlag = cShowFlag;
        }

        public Double getcSkillScore() {
            return cSkillScore;
        }

        public void setcSkillScore(Double cSkillScore) {
            this.cSkillScore = cSkillScore;
        }

        public Double getcAttitudeScore() {
            return cAttitudeScore;
        }

        public void setcAttitudeScore(Double cAttitudeScore) {
            this.cAttitudeScore = cAttitudeScore;
        }

        public Double getcEnvironmentScore() {
            return cEnvironmentScore;
        }

        public void setcEnvironmentScore(Double cEnvironmentScore) {
            this.cEnvironmentScore = cEnvironmentScore;
        }

        public String getcCommentName() {
            return cCommentName;
        }

        public void setcCommentName(String cCommentName) {
            this.cCommentName = cCommentName;
        }

        public String getcToaId() {
            return cToaId;
        }

        public void setcToaId(String cToaId) {
            this.cToaId = cToaId;
        }

        public String getcAppraiseTime() {
            return cAppraiseTime;
        }

        public void setcAppraiseTime(String cAppraiseTime) {
            this.cAppraiseTime = cAppraiseTime;
        }

        public String getcReply() {
            return cReply;
        }

        public void setcReply(String cReply) {
            this.cReply = cReply;
        }

        public String getcPhotoPath() {
            return cPhotoPath;
        }

        /**
         * Inner class of OrderEvaluationInfo, so each image is created through an evaluation
         * instance, for example info.new EvaluationImage().
         */
        public class EvaluationImage {
            private String cImageName;
            private String cImagePath;
            /**
             * Status is kept as a string with no allowed values checked.
             */
            private String cImageStatus;

            public String getcImagePath() {
                return cImagePath;
            }

            public void setcImagePath(String cImagePath) {
                this.cImagePath = cImagePath;
            }

            public String getcImageStatus() {
                return cImageStatus;
            }

            public void setcImageStatus(String cImageStatus) {
                this.cImageStatus = cImageStatus;
            }

            public String getcImageName() {
                return cImageName;
            }

            public void setcImageName(String cImageName) {
                this.cImageName = cImageName;
            }
        }
    }
}

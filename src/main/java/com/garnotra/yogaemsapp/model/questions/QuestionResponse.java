package com.garnotra.yogaemsapp.model.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A decrypted questionnaire reply: "code" as a boolean, "message", and the questions in "Details".
 */
public class QuestionResponse {

    @SerializedName("code")
    @Expose
    private boolean code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Details")
    @Expose
    private List<DetailsBean> details;

    public boolean isCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * One question. ANSWER is null until answered; the screen fills it with "Yes" or "No".
     */
    public static class DetailsBean {

        @SerializedName("QUESTION_NO")
        @Expose
        private String questionNo;
        @SerializedName("QUESTION")
        @Expose
        private String question;
        @SerializedName("ANSWER")
        @Expose
        private String ANSWER;

        public String getQuestionNo() {
            return questionNo;
        }

        public String getQuestion() {
            return question;
        }

        public String getANSWER() {
            return ANSWER;
        }

        public void setANSWER(String ANSWER) {
            this.ANSWER = ANSWER;
        }
    }
}

package com.pridarix.client.bean.order;

/**
 * The rating of one aspect of an order; a list of them is sent as JSON in the score field of
 * order/evaluation.
 */
public class EvaluationType {
    private String type;
    private int score;

    public EvaluationType(String type, int score) {
        this.type = type;
        this.score = score;
    }
}

package com.selnebex.template.core;

/**
 * Shape, line or frame settings of an item: shape is the drawn form (ShapeItemView: 0 rectangle,
 * 1 rounded rectangle, 2 circle, 3 ellipse, 5 triangle, 6 star; lines use the Constant.DrawStyle
 * values, frames 7), lineType solid or dotted. copy() drops the id so a copied item gets its own row.
 */
public class Shape {
    private Long id;
    public int shape;
    public int lineType;
    public float lineWidth;

    public Shape(Long id, int shape, int lineType, float lineWidth) {
        this.id = id;
        this.shape = shape;
        this.lineType = lineType;
        this.lineWidth = lineWidth;
    }

    public Shape() {
    }

    /**
     * Built field by field, unlike ITime.copy. A field added to Shape must be added here too, or
     * the copy keeps its default.
     */
    public Shape copy() {
        // The no-argument constructor leaves id null, so saving the copy inserts a new row.
        Shape s = new Shape();
        s.shape = shape;
        s.lineType = lineType;
        s.lineWidth = lineWidth;
        return s;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public String toString() {
        return "Shape{" + "id=" + id + ", shape=" + shape + ", lineType=" + lineType + ", lineWidth=" + lineWidth + '}';
    }
}

package app.result;

/**
 * Common supertype for SuccessResult and ErrorResult, which carry the outcome data.
 */
public abstract sealed class Result<T> permits SuccessResult, ErrorResult {}

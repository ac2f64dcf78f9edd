package core.pipeline.model

class Pipeline

package core.payload

class Payload

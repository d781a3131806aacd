package unnamed;

public class ProtoInternal extends ShadedProtoInternal {
}

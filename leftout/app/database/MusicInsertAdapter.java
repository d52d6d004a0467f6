// Cut from src/main/java/app/database/MusicInsertAdapter.java: R8-merged library internals (WorkManager entity binding), constructed by no app code; kept aside, not compiled.
            case 1:
                a_2 dependency = (a_2) obj;
                // Only prerequisite_id has a null branch; work_spec_id is bound as read.
                statement.b(1, dependency.a);
                String prerequisiteId = dependency.b;
                if (prerequisiteId == null) {
                    statement.Y(2);
                    return;
                } else {
                    statement.b(2, prerequisiteId);
                    return;
                }
            default:
                u_2 workTag = (u_2) obj;
                // tag goes to index 1 and work_spec_id to index 2, matching the WorkTag column
                // order.
                String tag = workTag.a;
                if (tag == null) {
                    statement.Y(1);
                } else {
                    statement.b(1, tag);
                }
                String workSpecId = workTag.b;
                if (workSpecId == null) {
                    statement.Y(2);
                    return;
                } else {
                    statement.b(2, workSpecId);
                    return;
                }
// Cut from the same file's createQuery(): the queries of the WorkManager variants above.
            case 1:
                // A row that breaks a constraint is skipped without error instead of failing the
                // insert.
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
